// Stand-in for androidx.appcompat MenuBuilder (library branch of MultiTypeCallback) (members called only).
package menu;

public class MenuBuilder {
}
