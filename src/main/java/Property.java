/**
 * Shared id and name fields inherited by Product and Order.
 */
abstract class Property {

    public int id;
    public String name;
}
