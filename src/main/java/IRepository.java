/*
 * Common add and list calls of the in-memory repositories.
 */
import java.util.List;

public interface IRepository<T> {
    void add(T entity);

    List<T> list();
}
