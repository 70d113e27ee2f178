/*
 * An abstract Swing frame that gathers buttons, labels, an optional table and an optional scroll
 * pane, then adds them to one content panel in addComponents. The setters and the lists returned
 * by the getters must be used before that call. A static nestingDepth counter, shared by all
 * instances, changes this behaviour. While it is non-zero, a null title stays null, the
 * constructor toggles Flags.active, and addComponents skips the table, the scroll pane and the
 * panel itself.
 */
package gameclient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

public abstract class BaseFrame extends JFrame {

    private static final long serialVersionUID = 1L;
    private JPanel contentPanel = new JPanel();
    private JTable table;
    private JScrollPane scrollPane;
    private List<AbstractButton> buttons = new ArrayList<>();
    private List<JLabel> labels = new ArrayList<>();
    public static int nestingDepth;

    public BaseFrame(String title, int width, int height, int closeOperation) throws ClassNotFoundException, InstantiationException, IllegalAccessException, UnsupportedLookAndFeelException, IOException {
        // A null title is replaced by the first decoded string only while nestingDepth is zero.
        setTitle(((nestingDepth != 0) || (title != null)) ? title : strings[0]);
        setSize(width, height);
        setLocationRelativeTo(null);
        setDefaultCloseOperation(closeOperation);
        // This sets the look and feel for the whole application and throws if the named class
        // cannot be loaded or used.
        UIManager.setLookAndFeel(strings[1]);
        if (nestingDepth != 0)
            Flags.active = !Flags.active;
    }

    public BaseFrame addComponents() {
        for (AbstractButton button : buttons)
            contentPanel.add(button);
        for (JLabel label : labels)
            contentPanel.add(label);
        if (nestingDepth == 0)
            if (scrollPane != null)
                contentPanel.add(scrollPane, strings[2]);
        if (nestingDepth == 0)
            if (table != null)
                contentPanel.add(table, strings[2]);
        if (nestingDepth == 0)
            add(contentPanel);
        // Each call made while Flags.active is true raises nestingDepth, and frames built later
        // see the higher value.
        if (Flags.active)
            nestingDepth++;
        return this;
    }

    private static final String[] strings;

    static {
        String[] s = new String[3];
        s[0] = decode("");
        s[1] = decode("");
        s[2] = decode("");
        strings = s;
    }

    // XOR-decodes an embedded string constant
    private static String decode(String encoded) {
        char[] ca = encoded.toCharArray();
        int[] key = {36, 64, 67, 94, 106};
        for (int k = 0; k < ca.length; k++)
            ca[k] ^= key[k % key.length];
        return new String(ca).intern();
    }

    public JPanel getContentPanel() {
        return contentPanel;
    }

    public JTable getTable() {
        return table;
    }

    public JScrollPane getScrollPane() {
        return scrollPane;
    }


    public BaseFrame setTable(JTable table) {
        this.table = table;
        return this;
    }

    /**
     * Returns the live list, so buttons added to it are placed by the next addComponents call.
     */
    public List getButtons() {
        return buttons;
    }


    public BaseFrame setScrollPane(JScrollPane scrollPane) {
        this.scrollPane = scrollPane;
        return this;
    }


    public List getLabels() {
        return labels;
    }
}
