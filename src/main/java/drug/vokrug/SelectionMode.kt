package drug.vokrug

enum class SelectionMode {
    HERE_AND_NOW, // выбор чата(ов)
    DEFFERED // создание отложки для группового чата
}
