/*
 * Wraps an integer handle for an object in the native il2cpp library and forwards named method
 * calls to it through one static native entry point, CallRaw, which takes a long, a String and an
 * Object slot. The convenience overloads fill the unused slots with 0 or null.
 */
package core;

public class AndroidNativeObject {
    private final int handle;
    private static volatile boolean m_MainThreadAttached;
    
    public AndroidNativeObject(int handle) {
        this.handle = handle;
    }

    public static native int AttachThread();

    static {
        // Runs when the class is first initialized, so the library is loaded before any native
        // method here is called.
        System.loadLibrary("il2cpp");
    }

    public static native int CallRaw(int handle, String method, long arg0, String arg1,
                                      Object arg2);

    /**
     * Sets the flag before calling AttachThread, so later calls skip the attach; the native return
     * value is discarded.
     */
    public static void AttachMainThreadIfNeeded() {
        if(!m_MainThreadAttached) {
            m_MainThreadAttached = true;
            AttachThread();
        }
    }

    public int call(String method, long arg0, String arg1,
                       Object arg2) {
        return CallRaw(handle, method, arg0, arg1, arg2);
    }
    public int call(String method, long arg0)
    {
        return CallRaw(handle, method, arg0, null, null);
    }
    public int call(String method, String arg1)
    {
        return CallRaw(handle, method, 0, arg1, null);
    }
    public int call(String method, Object arg2)
    {
        return CallRaw(handle, method, 0, null, arg2);
    }
    public int call(String method)
    {
        return CallRaw(handle, method, 0, null, null);
    }
    // Booleans are passed to native code as 1 or 0 in the long argument.
    public int call(String method, boolean boolArg)
    {
        return call(method, boolArg ? 1L : 0L);
    }

}
