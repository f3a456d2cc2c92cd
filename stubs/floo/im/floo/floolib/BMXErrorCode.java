// Stand-in for the MaxIM floo SDK (im.floo.floolib.BMXErrorCode): result codes of the IM calls,
// numbered from 0 like the SDK's SWIG enums.
package im.floo.floolib;

public enum BMXErrorCode {
    NoError,
    GeneralError,
    InvalidParam,
    NotFound,
    UserNotLogin,
    UserAuthFailed,
    UserNotExist,
    UserAlreadyExist,
    GroupMemberExist,
    GroupMemberNotExist;

    public final int swigValue() {
        return ordinal();
    }

    public static BMXErrorCode swigToEnum(int swigValue) {
        BMXErrorCode[] values = values();
        if (swigValue >= 0 && swigValue < values.length)
            return values[swigValue];
        throw new IllegalArgumentException("No enum " + BMXErrorCode.class + " with value " + swigValue);
    }
}
