// Stand-in for a POLYV VOD SDK internal (com.easefun.polyvsdk.video.auxiliary.PolyvAuxiliaryVideoConfig, not in
// polyvPlayer 2.15.2): the player view the auxiliary (ad/teaser) view forwards to.
package com.easefun.polyvsdk.video.auxiliary;

interface PolyvAuxiliaryVideoConfig extends IPolyvAuxiliaryIjkVideoView {
}
