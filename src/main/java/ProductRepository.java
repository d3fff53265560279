/*
 * Seeds and serves the coffee menu from one static list shared by every instance.
 */
import java.util.ArrayList;
import java.util.List;

public class ProductRepository implements IRepository<Product>{
    /**
     * Being static, the list outlives any instance; each constructor call appends the three seed
     * products again, so ids repeat if more than one repository is built.
     */
    static List<Product> productList = new ArrayList<>();

    public ProductRepository() {
        Product product1 = new Product();
        product1.id = 1;
        product1.name = "Latte";
        product1.description = "Sütlü";
        product1.price = 15;
        product1.stock = 5;
        productList.add(product1);
        Product product2 = new Product();
        product2.id = 2;
        product2.name = "Mocha";
        product2.description = "Sütlü Çikolatalı";
        product2.price = 20;
        product2.stock = 3;
        productList.add(product2);
        Product product3 = new Product();
        product3.id = 3;
        product3.name = "Americano";
        product3.description = "Şekersiz Kahve";
        product3.price = 10;
        product3.stock = 2;
        productList.add(product3);
    }

    @Override
    public void add(Product entity) {
        // Null entries are rejected with a message instead of being stored.
        if (entity != null) {
            productList.add(entity);
            System.out.println("Product added");
        }
        else {
            System.out.println("Could not added product");
        }
    }

    @Override
    public List<Product> list() {
        // Returns the live list itself, which Main relies on to change stock in place.
        return productList;
    }
}
