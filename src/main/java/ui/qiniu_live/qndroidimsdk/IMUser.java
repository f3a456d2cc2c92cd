/*
 * Holder with public fields for an IM user's name, uid and password.
 */
package ui.qiniu_live.qndroidimsdk;

public class IMUser {

    public String im_username;
    public long im_uid;
    public String im_password;

}
