/*
 * Gathers ordered request parameters in one list through chained addParam overloads, each
 * appending a single element and returning this builder. Integer inputs are widened to Long, null
 * String array entries become empty strings, and other types are stored as given.
 */
package drug.vokrug.search.data.datasource;

import com.ralvilin.util.ICollection;

import java.util.ArrayList;
import java.util.List;

public class Params {
    private final List<Object> params = new ArrayList<>();

    private Params addSimpleParam(Object o) {
        params.add(o);
        return this;
    }

    public Params addParam(Integer[] p) {
        // Each element is unboxed, then widened, so a null element throws NullPointerException.
        // For example, {1, 2} is stored as Long[] {1L, 2L}.
        Long[] strings = new Long[p.length];
        for (int i = 0; i < strings.length; i++) {
            strings[i] = Long.valueOf(p[i]);
        }
        params.add(strings);
        return this;
    }

    /**
     * Returns the live backing list, so later addParam or removeParams calls show through it.
     */
    public List<Object> getParams() {
        return params;
    }

    public Params removeParams() {
        params.clear();
        return this;
    }

    public Params addParam(String[] p) {
        // Nulls are replaced in the caller's own array, which is then stored without copying.
        for (int i = 0; i < p.length; i++) {
            if (p[i] == null) {
                p[i] = "";
            }
        }
        params.add(p);
        return this;
    }

    public Params addParam(Object[] arr) {
        return addSimpleParam(arr);
    }

    public Params addParam(long[] arr) {
        return addSimpleParam(arr);
    }

    public Params addParam(Long[] o) {
        return addSimpleParam(o);
    }

    public Params addParam(byte[] b) {
        return addSimpleParam(b);
    }

    public Params addParam(ICollection coll) {
        return addSimpleParam(coll);
    }

    public Params addParam(Integer p) {
        return addSimpleParam(p.longValue());
    }

    public Params addParam(Long p) {
        return addSimpleParam(p);
    }

    public Params addParam(String p) {
        return addSimpleParam(p);
    }

    public Params addParam(boolean p) {
        return addSimpleParam(p);
    }
}
