/*
 * Stand-in for libfloo, the native library of the MaxIM floo IM SDK that the app's
 * BaseApplication loads with System.loadLibrary("floo"). The SDK's Java side is stood in by
 * stubs/floo (its JNI bridge flooJNI is plain Java there), so this library only has to load.
 */
#define JNI_VERSION_1_6 0x00010006

int JNI_OnLoad(void *vm, void *reserved)
{
    return JNI_VERSION_1_6;
}
