// Stand-in for datatransport Priority (library branch of CallbackHub).
package w4;

public enum c_2 {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
