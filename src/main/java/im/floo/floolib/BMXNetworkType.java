/*
 * Lists network kinds, each with an integer code for the native layer. With no explicit codes, the
 * counter numbers them Mobile 0, Wifi 1, Cable 2 and None 3. swigToEnum first tries the code as an
 * array index, then scans all constants, and throws IllegalArgumentException when none match.
 */
package im.floo.floolib;

public enum BMXNetworkType {
	Mobile,
	Wifi,
	Cable,
	None;

	public final int swigValue() {
		return swigValue;
	}

	public static BMXNetworkType swigToEnum(int swigValue) {
		BMXNetworkType[] swigValues = BMXNetworkType.class.getEnumConstants();
		if (swigValue < swigValues.length && swigValue >= 0
				&& swigValues[swigValue].swigValue == swigValue)
			return swigValues[swigValue];
		for (BMXNetworkType swigEnum : swigValues)
			if (swigEnum.swigValue == swigValue)
				return swigEnum;
		throw new IllegalArgumentException("No enum " + BMXNetworkType.class
				+ " with value " + swigValue);
	}

	private BMXNetworkType() {
		this.swigValue = SwigNext.next++;
	}

	private BMXNetworkType(int swigValue) {
		this.swigValue = swigValue;
		SwigNext.next = swigValue + 1;
	}

	private BMXNetworkType(BMXNetworkType swigEnum) {
		this.swigValue = swigEnum.swigValue;
		SwigNext.next = this.swigValue + 1;
	}

	private final int swigValue;

	// Holds the counter for implicitly numbered constants
	private static class SwigNext {
		private static int next = 0;
	}
}
