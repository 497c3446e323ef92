package app.task;

import androidx.media3.common.VideoFrameProcessingException;

import com.google.common.collect.Lists;
import com.google.common.collect.CompoundOrdering;
import com.google.common.collect.ByFunctionOrdering;
import com.google.common.collect.NaturalOrdering;
import com.google.common.collect.ReverseOrdering;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Turns an arbitrary Throwable into a VideoFrameProcessingException by trying that class's public
 * constructors in a preferred order. The static ordering maps each constructor to its parameter
 * types through DispatchAdapter and ranks them by whether they include String, then Throwable.
 * createChainedException sorts with it and returns the first exception it can build.
 */
public abstract class ExceptionFactory {

    // Orders constructors so that those taking a String and a Throwable are tried first.
    public static final ByFunctionOrdering chainedFactory;

    static {
        NaturalOrdering natural = NaturalOrdering.INSTANCE;
        ByFunctionOrdering byString = new ByFunctionOrdering(new DispatchAdapter(0), natural);
        ByFunctionOrdering byThrowable = new ByFunctionOrdering(new DispatchAdapter(1), natural);
        CompoundOrdering compound = new CompoundOrdering(byString, byThrowable);
        // Booleans sort false before true, so reversing puts constructors with a String ahead of
        // those without and, within each group, those with a Throwable first: for example (String,
        // Throwable), (String), (Throwable), () in that order.
        ReverseOrdering reversed = new ReverseOrdering(compound);
        chainedFactory = new ByFunctionOrdering(new DispatchAdapter(2), reversed);
    }

    public static Exception createChainedException(Throwable th) {
        List list = Arrays.asList(VideoFrameProcessingException.class.getConstructors());
        ByFunctionOrdering ordering = chainedFactory;

        Iterable iterable = list;
        Collection collection;
        if (iterable instanceof Collection) {
            collection = (Collection) iterable;
        } else {
            Iterator iterator = iterable.iterator();
            ArrayList copy = new ArrayList<>();
            while (iterator.hasNext()) {
                copy.add(iterator.next());
            }
            collection = copy;
        }
        Object[] sorted = collection.toArray();
        // Arrays.sort is stable, so constructors that rank equal keep the order getConstructors
        // returned.
        Arrays.sort(sorted, ordering);

        for (Constructor constructor : (ArrayList<Constructor>) Lists.toArrayList((Collection) Arrays.asList(sorted))) {
            Class[] parameterTypes = constructor.getParameterTypes();
            Object[] objArr = new Object[parameterTypes.length];
            Object obj = null;
            boolean supported = true;
            // Only String and Throwable parameters can be filled: String gets th.toString(),
            // Throwable gets th itself, and any other type skips the constructor.
            for (int i = 0; i < parameterTypes.length; i++) {
                Class cls = parameterTypes[i];
                if (cls.equals(String.class)) {
                    objArr[i] = th.toString();
                } else if (cls.equals(Throwable.class)) {
                    objArr[i] = th;
                } else {
                    supported = false;
                    break;
                }
            }
            if (supported) {
                try {
                    // A failing constructor is swallowed and the loop moves on to the next
                    // candidate.
                    obj = constructor.newInstance(objArr);
                } catch (IllegalArgumentException | InstantiationException | IllegalAccessException | InvocationTargetException unused) {
                }
            }
            Exception exc = (Exception) obj;
            if (exc != null) {
                // Constructors without a Throwable parameter, such as a no-argument one, leave the
                // cause unset, so th is attached here.
                if (exc.getCause() == null) {
                    exc.initCause(th);
                }
                return exc;
            }
        }
        // Reached when no constructor could be filled and called, including when there are none;
        // th is kept as the cause.
        throw new IllegalArgumentException("No appropriate constructor for exception of type " + VideoFrameProcessingException.class + " in response to chained exception", th);
    }
}
