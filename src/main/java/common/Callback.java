package common;

/**
 * Receives the result of an operation that finishes later, such as a load.
 */
public interface Callback<T> {
  void onResult(T result);
}
