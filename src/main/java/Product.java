/**
 * Menu item with a whole-unit price and a mutable stock count.
 */
public class Product extends Property{
    public String description;
    public int price;
    public int stock;
}
