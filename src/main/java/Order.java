/*
 * Data for one sale: size, note and date, plus inherited id and name.
 */
import java.time.LocalDate;

public class Order extends Property {
    public CaffeSize caffeSize;
    public String note;
    public LocalDate date;
}
