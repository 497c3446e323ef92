package drug.vokrug.utils.dialog;

import drug.vokrug.R;

/**
 * Confirm dialog that uses the vertical material layout and closes when touched outside.
 */
public class ConfirmDialogMaterialVertical extends ConfirmDialog {
    @Override
    protected int getRootLayout() {
        return R.layout.dialog_confirm_material_vertical;
    }

    @Override
    protected boolean isCanceledOnTouchOutside() {
        return true;
    }
}
