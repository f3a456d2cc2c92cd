/*
 * Wraps a native list of group members that is reached through a stored pointer, and passes every
 * size, capacity and element call to flooJNI along with that pointer. The native list is freed
 * only if this wrapper owns it, either through delete or at finalization.
 */
package im.floo.floolib;

public class BMXGroupMemberList {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected BMXGroupMemberList(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Yields 0 for a null list, so native calls receive a null pointer.
   */
  protected static long getCPtr(BMXGroupMemberList obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * The pointer is zeroed after freeing, so a second call, or finalize after an explicit delete,
   * does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        flooJNI.delete_BMXGroupMemberList(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public BMXGroupMemberList() {
    this(flooJNI.new_BMXGroupMemberList__SWIG_0(), true);
  }

  public BMXGroupMemberList(long n) {
    this(flooJNI.new_BMXGroupMemberList__SWIG_1(n), true);
  }

  public long size() {
    return flooJNI.BMXGroupMemberList_size(swigCPtr, this);
  }

  public long capacity() {
    return flooJNI.BMXGroupMemberList_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    flooJNI.BMXGroupMemberList_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return flooJNI.BMXGroupMemberList_isEmpty(swigCPtr, this);
  }

  public void clear() {
    flooJNI.BMXGroupMemberList_clear(swigCPtr, this);
  }

  public void add(BMXGroup.Member x) {
    flooJNI.BMXGroupMemberList_add(swigCPtr, this, BMXGroup.Member.getCPtr(x));
  }

  /**
   * A zero native pointer becomes null. Otherwise the new Member wrapper is flagged as owning its
   * pointer.
   */
  public BMXGroup.Member get(int i) {
    long cPtr = flooJNI.BMXGroupMemberList_get(swigCPtr, this, i);
    return (cPtr == 0) ? null : new BMXGroup.Member(cPtr, true);
  }

  public void set(int i, BMXGroup.Member val) {
    flooJNI.BMXGroupMemberList_set(swigCPtr, this, i, BMXGroup.Member.getCPtr(val));
  }

}
