/*
 * Selects the push environment by an integer code shared with the native layer, using the same
 * lookup as the other enums here.
 */
package im.floo.floolib;

public enum BMXPushEnvironmentType {
	Development(0),
	Production;

	public final int swigValue() {
		return swigValue;
	}

	public static BMXPushEnvironmentType swigToEnum(int swigValue) {
		BMXPushEnvironmentType[] swigValues = BMXPushEnvironmentType.class.getEnumConstants();
		if (swigValue < swigValues.length && swigValue >= 0
				&& swigValues[swigValue].swigValue == swigValue)
			return swigValues[swigValue];
		for (BMXPushEnvironmentType swigEnum : swigValues)
			if (swigEnum.swigValue == swigValue)
				return swigEnum;
		throw new IllegalArgumentException("No enum "
				+ BMXPushEnvironmentType.class + " with value " + swigValue);
	}

	private BMXPushEnvironmentType() {
		this.swigValue = SwigNext.next++;
	}

	/**
	 * Development(0) sets the counter to 1, so the implicit constructor gives Production 1.
	 * swigToEnum(1) then succeeds at index 1 directly, while swigToEnum(2) scans, finds nothing
	 * and throws.
	 */
	private BMXPushEnvironmentType(int swigValue) {
		this.swigValue = swigValue;
		SwigNext.next = swigValue + 1;
	}

	private BMXPushEnvironmentType(BMXPushEnvironmentType swigEnum) {
		this.swigValue = swigEnum.swigValue;
		SwigNext.next = this.swigValue + 1;
	}

	private final int swigValue;

	// Holds the counter for implicitly numbered constants
	private static class SwigNext {
		private static int next = 0;
	}
}
