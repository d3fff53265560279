/*
 * Keeps sold orders in an in-memory list that add and list share.
 */
import java.util.ArrayList;
import java.util.List;

public class OrderRepository implements IRepository<Order>{
    List<Order> orderList = new ArrayList<>();

    @Override
    public void add(Order entity) {
        // Null entries are rejected with a message instead of being stored.
        if (entity != null) {
            orderList.add(entity);
            System.out.println("Order added");
        }
        else {
            System.out.println("Could not added order");
        }
    }

    @Override
    public List<Order> list() {
        return orderList;
    }
}
