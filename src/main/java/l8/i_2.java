package l8;

/**
 * An action run from a dialog button (DialogClickListener's remaining kinds call c()).
 */
public interface i_2 {
    void c();
}
