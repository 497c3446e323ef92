package drug.vokrug.profile;

public interface ScrollListenActivity {

    /**
     * Устанавливаем состояние actionBar
     *
     * @param state текущее состояние
     */
    void setActionBarState(float state);

    /**
     * Получаем текущее состояние actionBar
     */
    float getActionBarState();

    /**
     * Takes false to stop pager scrolling and true to allow it again.
     */
    void setPagerScrollEnabled(boolean enable);
}
