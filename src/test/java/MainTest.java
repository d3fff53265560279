/*
 * Drives Main.main as a user at the till would, with scripted standard input and captured standard
 * output, then checks the repositories' add. Every sale waits 3 s, so the scripts sell little.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

/**
 * Each test feeds space-separated tokens to Main.main through a replaced System.in, collects
 * everything printed, and asserts on which Turkish messages appear, or where they appear relative
 * to each other. run wraps capture: it swaps standard input, then capture swaps standard output,
 * and each restores the original stream in a finally block so a failing test cannot leave later
 * tests on redirected streams. The repository tests skip Main and call add directly, checking both
 * the printed confirmation and the list contents.
 */
class MainTest {

    @BeforeEach
    void resetProducts() {
        // The list is static and each ProductRepository appends the seeds again.
        ProductRepository.productList.clear();
    }

    private static String capture(Executable action) throws Throwable {
        PrintStream out = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Autoflush and UTF-8 here match the decoding on return, so accented text such as ü
        // compares exactly as printed.
        System.setOut(new PrintStream(bytes, true, StandardCharsets.UTF_8));
        try {
            action.execute();
        } finally {
            System.setOut(out);
        }
        return bytes.toString(StandardCharsets.UTF_8);
    }

    // Every script ends with 3, so main must return for the test to pass.
    private static String run(String input) throws Throwable {
        InputStream in = System.in;
        System.setIn(new ByteArrayInputStream(input.getBytes(StandardCharsets.UTF_8)));
        try {
            return capture(() -> Main.main(new String[0]));
        } finally {
            System.setIn(in);
        }
    }

    // The jobs

    @Test
    void sellingLatteLowersItsStockInTheNextList() throws Throwable {
        String out = run("1 1 1 Ayse sicak 1 9 3");
        int sold = out.indexOf("Kahveniz Hazır");
        // Comparing indexOf positions ties each listing to before or after the sale message: the
        // second token 1 reopens the sell menu, so the list is printed again, and 9 then leaves
        // it.
        assertTrue(out.indexOf("Name: Latte Description: Sütlü Price: 15 Stock: 5") < sold);
        assertTrue(out.indexOf("Name: Latte Description: Sütlü Price: 15 Stock: 4") > sold);
    }

    @Test
    void pastSalesListOrdersAndRevenue() throws Throwable {
        String out = run("1 1 1 Ayse sicak 1 2 3 Mehmet sekersiz 2 3");
        assertTrue(out.contains("Ad: AyseKahve Boyutu: SHORT Kahve Notu: sicak Tarih: "));
        assertTrue(out.contains("Ad: MehmetKahve Boyutu: GRANDE Kahve Notu: sekersiz Tarih: "));
        assertTrue(out.contains("Bugünkü ciro: 35"));
    }

    @Test
    void optionThreeEndsMain() throws Throwable {
        // With limit -1, split keeps trailing empty pieces, so the piece count minus one is the
        // number of times the menu label appears; exactly one means main returned after the first
        // menu.
        assertEquals(1, run("3").split("Kahve Sat \\(1\\)", -1).length - 1);
    }

    // The rules a sale rests on

    @Test
    void unknownIdSellsNothing() throws Throwable {
        // Id 9 is not among the seeded products, so the sale is refused, option 2 reports zero
        // revenue and 3 exits.
        String out = run("1 9 2 3");
        assertTrue(out.contains("Hatali giriş"));
        assertTrue(out.contains("Bugünkü ciro: 0"));
    }

    @Test
    void nonNumberEntriesKeepTheTillAndItsSales() throws Throwable {
        // The tokens abc, x and y sit where numbers are read; only the one completed Latte sale
        // should count.
        String out = run("1 1 1 Ayse sicak abc 1 x 1 1 y 2 3");
        assertTrue(out.contains("Bugünkü ciro: 15"));
    }

    @Test
    void sizeOutsideOneToFiveSellsNothing() throws Throwable {
        String out = run("1 1 6 2 3");
        assertFalse(out.contains("Adınızı giriniz:"));
        assertTrue(out.contains("Bugünkü ciro: 0"));
        // Latte is at index 0 and starts with stock 5, so an unchanged 5 shows the rejected size
        // took no stock.
        assertEquals(5, ProductRepository.productList.get(0).stock);
    }

    @Test
    void soldOutProductIsRefused() throws Throwable {
        String out = run("1 3 1 Ali a 1 3 1 Veli b 1 3 2 3");
        assertTrue(out.contains("Malesef stokta yok"));
        assertTrue(out.contains("Bugünkü ciro: 20"));
    }

    // The repositories' add

    @Test
    void productRepositoryAddRefusesNullAndStoresAProduct() throws Throwable {
        ProductRepository repository = new ProductRepository();
        Product product = new Product();
        assertEquals("Could not added product", capture(() -> repository.add(null)).trim());
        // The refused null leaves only the three seeded products, so the added product lands at
        // index 3.
        assertEquals(3, repository.list().size());
        assertEquals("Product added", capture(() -> repository.add(product)).trim());
        assertSame(product, repository.list().get(3));
    }

    @Test
    void orderRepositoryAddRefusesNullAndStoresAnOrder() throws Throwable {
        OrderRepository repository = new OrderRepository();
        Order order = new Order();
        assertEquals("Could not added order", capture(() -> repository.add(null)).trim());
        // The refused null must leave the list empty, so the stored order is expected at index 0.
        assertTrue(repository.list().isEmpty());
        assertEquals("Order added", capture(() -> repository.add(order)).trim());
        assertSame(order, repository.list().get(0));
    }
}
