package drug.vokrug.config;

public class PaidRatingConfig implements IJsonConfig {
    public RegionConfig regions           = new RegionConfig();   // Список регионов, в которых доступна услуга
    public int          vipScoreMultiplier = 2;                    // Множитель для очков vip-пользователей, покупающих рейтинг
    public int          ratingPurchaseScore = 7;                    // Количество получаемых очков при покупке рейтинга
    public boolean      highlightMenu = false;                      // Надо ли подсвечивать пункт "набрать рейтинг" в меню

    @Override
    public boolean validate() {
        // A null region list, or a multiplier of zero or less, rejects the config. The other
        // fields are not checked.
        return regions != null && vipScoreMultiplier>0;
    }
}
