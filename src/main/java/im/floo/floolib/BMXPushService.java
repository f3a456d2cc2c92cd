/*
 * Drives the native push service through a pointer it may own, passing that pointer and this
 * wrapper to flooJNI on every call. Most methods turn the returned integer into BMXErrorCode
 * through swigToEnum, so an unknown code surfaces as IllegalArgumentException. status maps to the
 * nested PushSdkStatus instead. Tag lists, message lists and listeners are passed as their native
 * pointers together with their Java objects. getPushProfile differs from the rest: it receives a
 * pointer through a one-entry list and places it in the caller's profile wrapper.
 */
package im.floo.floolib;

public class BMXPushService {
	protected transient boolean swigCMemOwn;
	private transient long swigCPtr;

	/**
	 * When cMemoryOwn is false, delete only forgets the pointer and the native service stays
	 * alive.
	 */
	protected BMXPushService(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	protected static long getCPtr(BMXPushService obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	protected void finalize() {
		delete();
	}

	/**
	 * Drops ownership before freeing, so repeated calls, or finalize after an explicit delete,
	 * cannot free twice. Afterwards every method passes a pointer of 0.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				flooJNI.delete_BMXPushService(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	/**
	 * The three start overloads reach separate native entry points, and the shorter ones send no
	 * alias or token at all.
	 */
	public BMXErrorCode start(String alias, String bmxToken) {
		return BMXErrorCode.swigToEnum(flooJNI.BMXPushService_start__SWIG_0(
				swigCPtr, this, alias, bmxToken));
	}

	public BMXErrorCode start(String alias) {
		return BMXErrorCode.swigToEnum(flooJNI.BMXPushService_start__SWIG_1(
				swigCPtr, this, alias));
	}

	public BMXErrorCode start() {
		return BMXErrorCode.swigToEnum(flooJNI.BMXPushService_start__SWIG_2(
				swigCPtr, this));
	}

	public BMXErrorCode stop() {
		return BMXErrorCode.swigToEnum(flooJNI.BMXPushService_stop(swigCPtr,
				this));
	}

	public BMXErrorCode resume() {
		return BMXErrorCode.swigToEnum(flooJNI.BMXPushService_resume(swigCPtr,
				this));
	}

	public BMXErrorCode unbindAlias(String iAlias) {
		return BMXErrorCode.swigToEnum(flooJNI.BMXPushService_unbindAlias(
				swigCPtr, this, iAlias));
	}

	public String getToken() {
		return flooJNI.BMXPushService_getToken(swigCPtr, this);
	}

	public String getCert() {
		return flooJNI.BMXPushService_getCert(swigCPtr, this);
	}

	/**
	 * Native codes 1 to 4 map to Starting, Started, Stoped and Offline, and any other code throws.
	 */
	public PushSdkStatus status() {
		return PushSdkStatus.swigToEnum(flooJNI.BMXPushService_status(
				swigCPtr, this));
	}

	public BMXErrorCode bindDeviceToken(String iToken) {
		return BMXErrorCode.swigToEnum(flooJNI.BMXPushService_bindDeviceToken(
				swigCPtr, this, iToken));
	}

	public BMXErrorCode bindVoipToken(String iToken) {
		return BMXErrorCode.swigToEnum(flooJNI.BMXPushService_bindVoipToken(
				swigCPtr, this, iToken));
	}
	
	// The native call writes the profile pointer into the first list entry
	public BMXErrorCode getPushProfile(BMXPushUserProfile userProfile, boolean force){
        // A fresh list serves as the out parameter for the native call.
        ListOfLongLong longList = new ListOfLongLong();  
        int intValue = flooJNI.BMXPushService_getPushProfile(swigCPtr, this,
				ListOfLongLong.getCPtr(longList),longList,force);
        long retLong = longList.get(0);
        // The pointer is copied into userProfile before the error code is examined, so it is
        // overwritten even when the call reports failure. A null userProfile throws
        // NullPointerException here.
        userProfile.swigCPtr = retLong;
        return BMXErrorCode.swigToEnum(intValue);
	}

	public BMXErrorCode setTags(TagList iTags, String operationId) {
		return BMXErrorCode.swigToEnum(flooJNI.BMXPushService_setTags(swigCPtr,
				this, TagList.getCPtr(iTags), iTags, operationId));
	}

	public BMXErrorCode getTags(TagList oTags, String operationId) {
		return BMXErrorCode.swigToEnum(flooJNI.BMXPushService_getTags(swigCPtr,
				this, TagList.getCPtr(oTags), oTags, operationId));
	}

	public BMXErrorCode deleteTags(TagList iTags, String operationId) {
		return BMXErrorCode.swigToEnum(flooJNI.BMXPushService_deleteTags(
				swigCPtr, this, TagList.getCPtr(iTags), iTags, operationId));
	}

	public BMXErrorCode clearTags(String operationId) {
		return BMXErrorCode.swigToEnum(flooJNI.BMXPushService_clearTags(
				swigCPtr, this, operationId));
	}

	public BMXErrorCode setBadge(int iBadge) {
		return BMXErrorCode.swigToEnum(flooJNI.BMXPushService_setBadge(
				swigCPtr, this, iBadge));
	}

	public BMXErrorCode setPushMode(boolean iIgnoreFlag) {
		return BMXErrorCode.swigToEnum(flooJNI.BMXPushService_setPushMode__SWIG_0(
				swigCPtr, this, iIgnoreFlag));
	}

	/**
	 * Each no-argument overload of setPushMode, setRunBackgroundMode and setGeoFenceMode calls its
	 * own native entry point instead of supplying a value here.
	 */
	public BMXErrorCode setPushMode() {
		return BMXErrorCode.swigToEnum(flooJNI.BMXPushService_setPushMode__SWIG_1(
				swigCPtr, this));
	}

	/**
	 * The hours are passed on with no range check in Java.
	 */
	public BMXErrorCode setPushTime(int iBeginHour, int iEndHour) {
		return BMXErrorCode.swigToEnum(flooJNI.BMXPushService_setPushTime(
				swigCPtr, this, iBeginHour, iEndHour));
	}

	public BMXErrorCode setSilenceTime(int iBeginHour, int iEndHour) {
		return BMXErrorCode.swigToEnum(flooJNI.BMXPushService_setSilenceTime(
				swigCPtr, this, iBeginHour, iEndHour));
	}

	public BMXErrorCode setRunBackgroundMode(boolean ignoredAll) {
		return BMXErrorCode.swigToEnum(flooJNI.BMXPushService_setRunBackgroundMode__SWIG_0(
				swigCPtr, this, ignoredAll));
	}

	public BMXErrorCode setRunBackgroundMode() {
		return BMXErrorCode.swigToEnum(flooJNI.BMXPushService_setRunBackgroundMode__SWIG_1(
				swigCPtr, this));
	}

	public BMXErrorCode setGeoFenceMode(boolean iStartGeo, boolean iIsAllow) {
		return BMXErrorCode.swigToEnum(flooJNI.BMXPushService_setGeoFenceMode__SWIG_0(
				swigCPtr, this, iStartGeo, iIsAllow));
	}

	public BMXErrorCode setGeoFenceMode(boolean iStartGeo) {
		return BMXErrorCode.swigToEnum(flooJNI.BMXPushService_setGeoFenceMode__SWIG_1(
				swigCPtr, this, iStartGeo));
	}

	public BMXErrorCode setGeoFenceMode(){
		return BMXErrorCode.swigToEnum(flooJNI.BMXPushService_setGeoFenceMode__SWIG_2(
				swigCPtr, this));
	}

	/**
	 * Unlike most methods here, clearNotification, clearAllNotifications and sendMessage return no
	 * error code.
	 */
	public void clearNotification(long notifyId) {
		flooJNI.BMXPushService_clearNotification(swigCPtr, this, notifyId);
	}

	public void clearAllNotifications() {
		flooJNI.BMXPushService_clearAllNotifications(swigCPtr, this);
	}

	public void sendMessage(String content) {
		flooJNI.BMXPushService_sendMessage(swigCPtr, this, content);
	}

	/**
	 * The direction is passed as its integer code, Up 0 and Down 1, so a null direction throws
	 * NullPointerException at swigValue.
	 */
	public BMXErrorCode loadLocalPushMessages(long startMsgId, long size,
			BMXMessageList pMsgList, PushDirection direction) {
		return BMXErrorCode.swigToEnum(flooJNI.BMXPushService_loadLocalPushMessages__SWIG_0(
				swigCPtr, this, startMsgId, size,
				BMXMessageList.getCPtr(pMsgList), pMsgList, direction
						.swigValue()));
	}

	/**
	 * Omits the direction entirely and calls a separate native entry point.
	 */
	public BMXErrorCode loadLocalPushMessages(long startMsgId, long size,
			BMXMessageList pMsgList) {
		return BMXErrorCode.swigToEnum(flooJNI.BMXPushService_loadLocalPushMessages__SWIG_1(
				swigCPtr, this, startMsgId, size,
				BMXMessageList.getCPtr(pMsgList), pMsgList));
	}

	public void addPushListener(BMXPushServiceListener listener) {
		flooJNI.BMXPushService_addPushListener(swigCPtr, this, BMXPushServiceListener
				.getCPtr(listener), listener);
	}

	public void removePushListener(BMXPushServiceListener listener) {
		flooJNI.BMXPushService_removePushListener(swigCPtr, this, BMXPushServiceListener
				.getCPtr(listener), listener);
	}

	/**
	 * Up takes 0 and Down 1 from this enum's own counter, so swigToEnum resolves either one by
	 * direct index.
	 */
	public enum PushDirection {
		Up,
		Down;

		public final int swigValue() {
			return swigValue;
		}

		public static PushDirection swigToEnum(int swigValue) {
			PushDirection[] swigValues = PushDirection.class.getEnumConstants();
			if (swigValue < swigValues.length && swigValue >= 0
					&& swigValues[swigValue].swigValue == swigValue)
				return swigValues[swigValue];
			for (PushDirection swigEnum : swigValues)
				if (swigEnum.swigValue == swigValue)
					return swigEnum;
			throw new IllegalArgumentException("No enum "
					+ PushDirection.class + " with value " + swigValue);
		}

		private PushDirection() {
			this.swigValue = SwigNext.next++;
		}

		private PushDirection(int swigValue) {
			this.swigValue = swigValue;
			SwigNext.next = swigValue + 1;
		}

		private PushDirection(PushDirection swigEnum) {
			this.swigValue = swigEnum.swigValue;
			SwigNext.next = this.swigValue + 1;
		}

		private final int swigValue;

		// Holds the counter for implicitly numbered constants
		private static class SwigNext {
			private static int next = 0;
		}
	}

	/**
	 * Starting(1) moves the counter to 2, giving Started 2, Stoped 3 and Offline 4. For
	 * swigToEnum(2), index 2 holds Stoped with code 3, so the direct check fails and the scan
	 * returns Started. Code 0 matches nothing and throws.
	 */
	public enum PushSdkStatus {
		Starting(1),
		Started,
		Stoped,
		Offline;

		public final int swigValue() {
			return swigValue;
		}

		public static PushSdkStatus swigToEnum(int swigValue) {
			PushSdkStatus[] swigValues = PushSdkStatus.class.getEnumConstants();
			if (swigValue < swigValues.length && swigValue >= 0
					&& swigValues[swigValue].swigValue == swigValue)
				return swigValues[swigValue];
			for (PushSdkStatus swigEnum : swigValues)
				if (swigEnum.swigValue == swigValue)
					return swigEnum;
			throw new IllegalArgumentException("No enum " + PushSdkStatus.class
					+ " with value " + swigValue);
		}

		private PushSdkStatus() {
			this.swigValue = SwigNext.next++;
		}

		private PushSdkStatus(int swigValue) {
			this.swigValue = swigValue;
			SwigNext.next = swigValue + 1;
		}

		private PushSdkStatus(PushSdkStatus swigEnum) {
			this.swigValue = swigEnum.swigValue;
			SwigNext.next = this.swigValue + 1;
		}

		private final int swigValue;

		// Holds the counter for implicitly numbered constants
		private static class SwigNext {
			/**
			 * Each enum keeps its own counter in a holder class, because an enum constructor may
			 * not read the enum's own static fields. Numbering here therefore does not affect
			 * PushDirection or the top-level enums.
			 */
			private static int next = 0;
		}
	}
}
