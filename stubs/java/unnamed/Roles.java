/* Stand-in for Compose's Role (0 Button, 1 Checkbox, 2 Switch, 3 RadioButton, 4 Tab, 5 Image, 6 DropdownList). */
package unnamed;

public record Roles(int value) {
    public static Roles role(int value) {
        return new Roles(value);
    }
}
