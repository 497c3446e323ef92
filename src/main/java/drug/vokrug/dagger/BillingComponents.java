/*
 * Four independent static slots, one per billing fragment subcomponent: free payment, service
 * products, sale tiers dialog and sale tiers showcase. Each slot has a getter, a setter that
 * overwrites, and a drop method that clears. A getter returns null until its setter has run and
 * again after its drop; setting or dropping one slot never touches the others. The fields are
 * package-private, so other code in drug.vokrug.dagger can reach them without the accessors.
 */
package drug.vokrug.dagger;

import com.lannetia.billing.free.presentation.FreePaymentBillingFragmentModule_ContributeFragment;
import com.lannetia.billing.presentation.BillingServiceProductsFragmentModule_GetFragment;
import com.lannetia.billing.sales.di.SaleTiersDialogFragmentModule_GetFragment;
import com.lannetia.billing.sales.di.SaleTiersShowcaseFragmentModule_GetFragment;

public final class BillingComponents {

    /**
     * The fields are declared in a different order from the accessors below. Each get, set and
     * drop trio reads and writes only the one field of its own type.
     */
    static FreePaymentBillingFragmentModule_ContributeFragment.FreePaymentBillingFragmentSubcomponent freePaymentBillingFragmentSubcomponent;

    static BillingServiceProductsFragmentModule_GetFragment.BillingServiceProductsFragmentSubcomponent billingServiceProductsFragmentSubcomponent;

    static SaleTiersDialogFragmentModule_GetFragment.SaleTiersDialogFragmentSubcomponent saleTiersDialogFragmentSubcomponent;

    static SaleTiersShowcaseFragmentModule_GetFragment.SaleTiersShowcaseFragmentSubcomponent saleTiersShowcaseFragmentSubcomponent;

    public static SaleTiersShowcaseFragmentModule_GetFragment.SaleTiersShowcaseFragmentSubcomponent getSaleTiersShowcaseFragmentSubcomponent() {
        return saleTiersShowcaseFragmentSubcomponent;
    }

    public static void dropSaleTiersShowcaseFragmentSubcomponent() {
        // After this call the getter returns null; dropping an already empty slot changes nothing.
        if (saleTiersShowcaseFragmentSubcomponent == null) return;
        saleTiersShowcaseFragmentSubcomponent = null;
    }

    public static void setSaleTiersShowcaseFragmentSubcomponent(SaleTiersShowcaseFragmentModule_GetFragment.SaleTiersShowcaseFragmentSubcomponent saleTiersShowcaseFragmentSubcomponent) {
        // The parameter has the same name as the field, so the class-qualified name is what makes
        // this write the static field. An unqualified assignment would only reassign the
        // parameter.
        BillingComponents.saleTiersShowcaseFragmentSubcomponent = saleTiersShowcaseFragmentSubcomponent;
    }

    public static SaleTiersDialogFragmentModule_GetFragment.SaleTiersDialogFragmentSubcomponent getSaleTiersDialogFragmentSubcomponent() {
        return saleTiersDialogFragmentSubcomponent;
    }

    public static void dropSaleTiersDialogFragmentSubcomponent() {
        if (saleTiersDialogFragmentSubcomponent == null) return;
        saleTiersDialogFragmentSubcomponent = null;
    }

    public static void setSaleTiersDialogFragmentSubcomponent(SaleTiersDialogFragmentModule_GetFragment.SaleTiersDialogFragmentSubcomponent saleTiersDialogFragmentSubcomponent) {
        BillingComponents.saleTiersDialogFragmentSubcomponent = saleTiersDialogFragmentSubcomponent;
    }

    public static FreePaymentBillingFragmentModule_ContributeFragment.FreePaymentBillingFragmentSubcomponent getFreePaymentBillingFragmentSubcomponent() {
        return freePaymentBillingFragmentSubcomponent;
    }

    public static void dropFreePaymentBillingFragmentSubcomponent() {
        if (freePaymentBillingFragmentSubcomponent == null) return;
        freePaymentBillingFragmentSubcomponent = null;
    }

    public static void setFreePaymentBillingFragmentSubcomponent(FreePaymentBillingFragmentModule_ContributeFragment.FreePaymentBillingFragmentSubcomponent subcomponent) {
        // Here the parameter is named subcomponent, so no class qualifier is needed. Null is
        // accepted and empties the slot, just as the drop method does.
        freePaymentBillingFragmentSubcomponent = subcomponent;
    }

    public static BillingServiceProductsFragmentModule_GetFragment.BillingServiceProductsFragmentSubcomponent getBillingServiceProductsFragmentSubcomponent() {
        return billingServiceProductsFragmentSubcomponent;
    }

    public static void dropBillingServiceProductsFragmentSubcomponent() {
        if (billingServiceProductsFragmentSubcomponent == null) return;
        billingServiceProductsFragmentSubcomponent = null;
    }

    public static void setBillingServiceProductsFragmentSubcomponent(BillingServiceProductsFragmentModule_GetFragment.BillingServiceProductsFragmentSubcomponent subcomponent) {
        billingServiceProductsFragmentSubcomponent = subcomponent;
    }
}
