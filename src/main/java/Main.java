/*
 * Runs a console coffee-shop loop: a top menu lets the user sell a coffee, show past sales with
 * the running revenue, or quit. A sale looks up the chosen product by id in ProductRepository's
 * list, asks for a size, name and note, builds an Order, decrements that product's stock in place
 * and appends the order to OrderRepository's list. Both repositories and the ciro total live only
 * in local variables of main, so all state is lost when the program exits.
 */
import java.time.LocalDate;
import java.util.Scanner;

public class Main {
    public static void main(String[] args) throws InterruptedException {

        Scanner scanner = new Scanner(System.in);

        ProductRepository productRepository = new ProductRepository();

        OrderRepository orderRepository = new OrderRepository();

        // Running revenue for this run, summed from product.price on each completed sale; e.g.
        // selling a Latte (15) then a Mocha (20) makes it 35.
        int ciro = 0;

        boolean programStatus = true;
        // Loops until option 3 clears programStatus; any entry other than 1, 2 or 3 matches no
        // case and simply redraws the menu.
        while (programStatus) {
            System.out.println("Kahve Sat (1)");
            System.out.println("Önceki Satışlar (2)");
            System.out.println("Programı kapat (3)");
            int secim = readInt(scanner);

            switch (secim) {
                case 1:
                    boolean caffeExitStatus = true;
                    // The inner loop ends after a sale attempt or an out-of-stock message; the
                    // plain break statements below also leave this loop, since they are not inside
                    // the size switch.
                    while (caffeExitStatus) {
                        for (Product p: productRepository.list()) {
                            System.out.println("Id: "+ p.id + " Name: " + p.name + " Description: "+ p.description + " Price: " + p.price + " Stock: " + p.stock);
                        }

                        System.out.println("Kahvenizi seçiniz :");
                        int caffeSec = readInt(scanner);

                        Product product = null;

                        // Linear search by id over the live product list; the first match wins, so
                        // duplicate ids would resolve to the earliest entry.
                        for (Product p: productRepository.list()) {
                            if (p.id == caffeSec) {
                                product = p;
                                break;
                            }
                        }

                        // Unknown product id
                        if (product == null) {
                            System.out.println("Hatali giriş");
                            // This break leaves the inner while loop, returning straight to the
                            // main menu.
                            break;
                        }

                        // Only positive stock allows a sale; with the seeded Americano stock of 2,
                        // the third request reaches the stock == 0 branch instead.
                        if (product.stock > 0) {
                            // The order is created before the size is known; if the size is not 1
                            // to 5 it is never filled or stored, and no stock or revenue changes.
                            Order order = new Order();
                            System.out.println("1. Short");
                            System.out.println("2. Tall");
                            System.out.println("3 Grande");
                            System.out.println("4 Venti");
                            System.out.println("5 Tentra");
                            System.out.println("Boyut seçiniz:");
                            int boyutSec = readInt(scanner);

                            switch (boyutSec) {
                                case 1:
                                    System.out.println("Adınızı giriniz:");
                                    // next() reads a single whitespace-delimited token, so only
                                    // the first word of a name or note is captured.
                                    order.name = scanner.next();
                                    order.caffeSize = CaffeSize.SHORT;
                                    System.out.println("Notunuzu giriniz:");
                                    order.note = scanner.next();
                                    // LocalDate.now() records just the calendar date from the
                                    // system default clock, with no time of day.
                                    order.date = LocalDate.now();
                                    System.out.println(" Lütfen bekleyiniz Kavheniz hazırlaniyor....");
                                    // Counts down 3, 2, 1 with one-second pauses; an interrupt
                                    // surfaces as the InterruptedException declared by main.
                                    for (int i = 3; i > 0; i--) {
                                        System.out.println(i);
                                        Thread.sleep(1000);
                                    }
                                    System.out.println("Kahveniz Hazır");
                                    // Decrementing here mutates the Product object held in
                                    // ProductRepository's list, so the next listing shows the
                                    // reduced stock.
                                    product.stock--;
                                    // Appends to orderList directly rather than via add, so the
                                    // "Order added" line is not printed.
                                    orderRepository.orderList.add(order);
                                    ciro = ciro + product.price;
                                    break;
                                case 2:
                                    System.out.println("Adınızı giriniz:");
                                    order.name = scanner.next();
                                    order.caffeSize = CaffeSize.TALL;
                                    System.out.println("Notunuzu giriniz:");
                                    order.note = scanner.next();
                                    order.date = LocalDate.now();
                                    System.out.println("Lütfen bekleyiniz Kavheniz hazırlaniyor....");
                                    for (int i = 3; i > 0; i--) {
                                        System.out.println(i);
                                        Thread.sleep(1000);
                                    }
                                    System.out.println("Kahveniz Hazır");
                                    product.stock--;
                                    orderRepository.orderList.add(order);
                                    ciro = ciro + product.price;
                                    break;
                                case 3:
                                    System.out.println("Adınızı giriniz:");
                                    order.name = scanner.next();
                                    order.caffeSize = CaffeSize.GRANDE;
                                    System.out.println("Notunuzu giriniz:");
                                    order.note = scanner.next();
                                    order.date = LocalDate.now();
                                    System.out.println("Lütfen bekleyiniz Kavheniz hazırlaniyor....");
                                    for (int i = 3; i > 0; i--) {
                                        System.out.println(i);
                                        Thread.sleep(1000);
                                    }
                                    System.out.println("Kahveniz Hazır");
                                    product.stock--;
                                    orderRepository.orderList.add(order);
                                    ciro = ciro + product.price;
                                    break;
                                case 4:
                                    System.out.println("Adınızı giriniz:");
                                    order.name = scanner.next();
                                    order.caffeSize = CaffeSize.VENTI;
                                    System.out.println("Notunuzu giriniz:");
                                    order.note = scanner.next();
                                    order.date = LocalDate.now();
                                    System.out.println("Lütfen bekleyiniz Kavheniz hazırlaniyor....");
                                    for (int i = 3; i > 0; i--) {
                                        System.out.println(i);
                                        Thread.sleep(1000);
                                    }
                                    System.out.println("Kahveniz hazır");
                                    product.stock--;
                                    orderRepository.orderList.add(order);
                                    ciro = ciro + product.price;
                                    break;
                                case 5:
                                    System.out.println("Adınızı giriniz:");
                                    order.name = scanner.next();
                                    order.caffeSize = CaffeSize.TRENTA;
                                    System.out.println("Notunuzu giriniz:");
                                    order.note = scanner.next();
                                    order.date = LocalDate.now();
                                    System.out.println("Lütfen bekleyiniz Kavheniz hazırlaniyor....");
                                    for (int i = 3; i > 0; i--) {
                                        System.out.println(i);
                                        Thread.sleep(1000);
                                    }
                                    product.stock--;
                                    System.out.println("Kahveniz hazır");
                                    orderRepository.orderList.add(order);
                                    ciro = ciro + product.price;
                                    break;
                            }
                            // Reached for every size choice, valid or not, so one pass through the
                            // inner loop is one sale attempt.
                            caffeExitStatus = false;
                        }
                        else if (product.stock == 0) {
                            System.out.println("Malesef stokta yok");
                            caffeExitStatus = false;
                            break;
                        } else {
                            System.out.println("Hatali giriş");
                            break;
                        }
                    }
                    break;
                case 2:
                    // Prints orders in insertion order; if nothing was sold the loop prints
                    // nothing and the total shows 0.
                    for (Order o: orderRepository.list()) {
                        System.out.println("Ad: " + o.name + "Kahve Boyutu: " + o.caffeSize + " Kahve Notu: " + o.note + " Tarih: " + o.date);
                    }
                    // ciro covers every sale since the program started; it is never reset.
                    System.out.println("Bugünkü ciro: " + ciro);

                    break;
                case 3:
                    // Clearing the flag ends the outer loop, which returns from main.
                    programStatus = false;
                    break;
            }
        }
    }

    // Reads the next whole number; any other entry is skipped and read as 0, which matches no
    // menu option, product id or size, so a typo does not end the till and lose its sales.
    private static int readInt(Scanner scanner) {
        if (scanner.hasNextInt()) {
            return scanner.nextInt();
        }
        scanner.next();
        return 0;
    }
}
