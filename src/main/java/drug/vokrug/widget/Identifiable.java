package drug.vokrug.widget;

/**
 * BaseExpandableAdapter uses getId as the child row id.
 */
public interface Identifiable {
    /*
     * для создания уникальных ID, default - это ID пользователя
     */
    Long getId();
    /*
     * для получения информации по пользователю
     */
    Long getUserId();
}
