/*
 * Declares a view able to show a preview modal, returning a CoreAutoCloseable handle.
 */
package core.utils.view;

import core.utils.CoreAutoCloseable;

public interface IVideoView
{
    CoreAutoCloseable showPreviewModal();
}
