// Stand-in for material NavigationMenu (a MenuBuilder) in MultiRoleAdapter (members called only).
package menu;

public class MenuContainer {
}
