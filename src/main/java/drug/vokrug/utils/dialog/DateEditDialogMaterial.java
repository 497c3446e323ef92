package drug.vokrug.utils.dialog;

import drug.vokrug.R;

/**
 * Date edit dialog that uses the material layout and closes when touched outside.
 */
public class DateEditDialogMaterial extends DateEditDialog {
    @Override
    protected int getRootLayout() {
        return R.layout.dialog_edit_date_material;
    }

    @Override
    protected boolean isCanceledOnTouchOutside() {
        return true;
    }
}
