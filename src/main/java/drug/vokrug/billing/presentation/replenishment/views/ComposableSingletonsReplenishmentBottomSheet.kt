package drug.vokrug.billing.presentation.replenishment.views
