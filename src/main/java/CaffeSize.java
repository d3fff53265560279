/*
 * Cup sizes offered for an order, in the order of Main's size menu (1 to 5).
 */
public enum CaffeSize {
    SHORT,
    TALL,
    GRANDE,
    VENTI,
    TRENTA
}
