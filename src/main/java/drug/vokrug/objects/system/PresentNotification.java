/*
 * Notification about a present. The constructor reads the present id and the text, in that order,
 * from the attached collection.
 */
package drug.vokrug.objects.system;

import com.ralvilin.util.ICollection;
import com.ralvilin.util.Iterator;

public class PresentNotification extends Notification {
    
    public PresentNotification(
            Long  id,
            Long  serverTime,
            Long userId,
            Boolean read,
            Object attached) {
        super(id, serverTime, userId, read);
        
        // attached is cast to ICollection; its first element is read as the Long present id and
        // its second as the String text.
        Iterator ai = ((ICollection)attached).iterator();
        
        presentId = (Long)ai.next();
        text = (String)ai.next();
    }
    
    public void setPresentId(Long presentId) {
        this.presentId = presentId;
    }
    
    public Long getPresentId() {
        return presentId;
    }
    
    public String getText() {
        return text;
    }
    
    public void setText(String text) {
        this.text = text;
    }
    
    private Long presentId;
    private String text;
}
