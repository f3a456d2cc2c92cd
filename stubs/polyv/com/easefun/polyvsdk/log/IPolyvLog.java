// Stand-in for a POLYV VOD SDK internal (com.easefun.polyvsdk.log.IPolyvLog, not in polyvPlayer 2.15.2): the
// type PolyvCommonLog implements; nothing calls through it.
package com.easefun.polyvsdk.log;

interface IPolyvLog {
}
