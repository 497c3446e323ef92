/*
 * Copies a Rect's four edges into plain fields, so later changes to the Rect leave the key
 * unchanged. equals and hashCode compare all four edges.
 */
package drug.vokrug.views.shape;

import android.graphics.Rect;

public class RectKey {
    public int left;
    public int top;
    public int right;
    public int bottom;

    public RectKey(Rect rect) {
        left = rect.left;
        top = rect.top;
        right = rect.right;
        bottom = rect.bottom;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || getClass() != o.getClass()) return false;
        RectKey rectKey = (RectKey) o;
        return (left == rectKey.left && top == rectKey.top && right == rectKey.right && bottom == rectKey.bottom);

    }

    @Override
    public int hashCode() {
        // For example, left 1, top 2, right 3 and bottom 4 give ((1*31+2)*31+3)*31+4 = 31810.
        int result = left;
        result = 31 * result + top;
        result = 31 * result + right;
        result = 31 * result + bottom;
        return result;
    }
}
