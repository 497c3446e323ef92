package core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The Unity host's native side under Robolectric. Naming this shadow in a test's config makes
 * Robolectric instrument AndroidNativeObject: its System.loadLibrary("il2cpp") becomes a no-op
 * there, and its native methods come here. CallRaw, by which a service answers the host, keeps
 * each answer in order for the test that stands in for the host, and returns 0.
 */
@Implements(AndroidNativeObject.class)
public class ShadowAndroidNativeObject {
    /** One answer: the handle of the host's object, the method and its three arguments. */
    public static final class Answer {
        public final int handle;
        public final String method;
        public final long arg0;
        public final String arg1;
        public final Object arg2;

        Answer(int handle, String method, long arg0, String arg1, Object arg2) {
            this.handle = handle;
            this.method = method;
            this.arg0 = arg0;
            this.arg1 = arg1;
            this.arg2 = arg2;
        }
    }

    /**
     * Synchronized because services may answer from other threads; whoever iterates it must hold
     * its lock, as UnityHostServicesTest does.
     */
    public static final List<Answer> answers = Collections.synchronizedList(new ArrayList<>());

    @Implementation
    protected static int CallRaw(int handle, String method, long arg0, String arg1, Object arg2) {
        // Kept in call order, so a test can take the latest answer for a method.
        answers.add(new Answer(handle, method, arg0, arg1, arg2));
        // Every call gets 0; the services receive no real result back.
        return 0;
    }

    @Implementation
    protected static int AttachThread() {
        return 0;
    }
}
