/*
 * Collects an ordered list of parameter values through chained addParam calls, each returning
 * this. Most overloads append their argument unchanged through addSimpleParam, while Integer
 * values and Integer arrays are widened to Long first, and null entries in String arrays become
 * empty strings.
 */
package drug.vokrug.wish.data.datasource;

import com.ralvilin.util.ICollection;

import java.util.ArrayList;
import java.util.List;

public class Params {
    private final List<Object> params = new ArrayList<>();

    /**
     * Returns the live backing list, not a copy, so changes made through it show up in this
     * object.
     */
    public List<Object> getParams() {
        return params;
    }

    /**
     * Copies into a new Long[]; for example, {1, 2} is stored as Long[]{1L, 2L}. A null element
     * throws NullPointerException when it is unboxed.
     */
    public Params addParam(Integer[] param) {
        final Long[] p = new Long[param.length];
        for (int i = 0, length = p.length; i < length; i++) {
            p[i] = param[i].longValue();
        }
        params.add(p);
        return this;
    }
    
    /**
     * Replaces nulls in the caller's own array, which is then stored by reference, so the caller
     * sees the empty strings as well.
     */
    protected Params addParam(String[] param) {
        for (int i = 0, length = param.length; i < length; i++) {
            if (param[i] == null) {
                param[i] = "";
            }
        }
        params.add(param);
        return this;
    }

    public Params addParam(Object[] param) {
        return addSimpleParam(param);
    }

    public Params addParam(long[] param) {
        return addSimpleParam(param);
    }
    
    protected Params addParam(Long[] param) {
        return addSimpleParam(param);
    }
    
    protected Params addParam(byte[] param) {
        return addSimpleParam(param);
    }
    
    public Params addParam(ICollection param) {
        return addSimpleParam(param);
    }
    
    /**
     * Stores a Long, so Integer 5 becomes 5L; a null argument throws NullPointerException.
     */
    protected Params addParam(Integer param) {
        return addSimpleParam(param.longValue());
    }

    public Params addParam(Long param) {
        return addSimpleParam(param);
    }

    public Params addParam(String param) {
        return addSimpleParam(param);
    }
    
    protected Params addParam(boolean param) {
        return addSimpleParam(param);
    }

    /**
     * Stores the reference as given, so an array changed by its caller after this call also
     * changes here.
     */
    private Params addSimpleParam(Object param) {
        params.add(param);
        return this;
    }
    
    protected Params removeParams() {
        params.clear();
        return this;
    }
}
