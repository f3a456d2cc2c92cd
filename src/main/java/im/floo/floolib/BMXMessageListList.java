/*
 * Wraps a native list of BMXMessageList objects behind a raw pointer, and every operation passes
 * that pointer and this wrapper to flooJNI. The ownership flag decides whether delete frees the
 * native list. finalize calls delete, so an owned list is freed at garbage collection if it was
 * not deleted earlier.
 */
package im.floo.floolib;

public class BMXMessageListList {
	protected transient boolean swigCMemOwn;
	private transient long swigCPtr;

	protected BMXMessageListList(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	protected static long getCPtr(BMXMessageListList obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	protected void finalize() {
		delete();
	}

	/**
	 * Clears the ownership flag before freeing and zeroes the pointer, so a second delete or a
	 * later finalize does nothing.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				flooJNI.delete_BMXMessageListList(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	public BMXMessageListList() {
		this(flooJNI.new_BMXMessageListList__SWIG_0(), true);
	}

	public BMXMessageListList(long n) {
		this(flooJNI.new_BMXMessageListList__SWIG_1(n), true);
	}

	public long size() {
		return flooJNI.BMXMessageListList_size(swigCPtr, this);
	}

	public long capacity() {
		return flooJNI.BMXMessageListList_capacity(swigCPtr, this);
	}

	public void reserve(long n) {
		flooJNI.BMXMessageListList_reserve(swigCPtr, this, n);
	}

	public boolean isEmpty() {
		return flooJNI.BMXMessageListList_isEmpty(swigCPtr, this);
	}

	public void clear() {
		flooJNI.BMXMessageListList_clear(swigCPtr, this);
	}

	    public void add(BMXMessageList x) {  
	        flooJNI.BMXMessageListList_add(swigCPtr, this,   
	            BMXMessageList.getCPtr(x), x);   
	    }

	/**
	 * The element wrapper does not own its memory, so deleting it never frees the entry held
	 * inside this list.
	 */
	public BMXMessageList get(int i) {
		return new BMXMessageList(flooJNI.BMXMessageListList_get(swigCPtr,
				this, i), false);
	}

	public void set(int i, BMXMessageList val) {
		flooJNI.BMXMessageListList_set(swigCPtr, this, i, BMXMessageList
				.getCPtr(val), val);
	}

}
