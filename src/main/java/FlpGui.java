/*
 * Shows a floorplan in a Swing window and lets the user grow it from menus. The File menu reads a
 * SimpleScalar config through SSCfgParse into the shared FlpData, and the Unit menu asks
 * UnitFactory for one unit and stores it under its name. The canvas keeps no state of its own:
 * each paint rebuilds the picture from data.units, so every change is followed by a repaint.
 */
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Iterator;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class FlpGui extends JFrame {

    FlpData data = new FlpData();
    UnitFactory factory = new UnitFactory(this);

    // Draws every unit scaled to fit, with y growing upward as on a chip.
    JPanel canvas = new JPanel() {
	    public void paintComponent(Graphics g) {
		super.paintComponent(g);
		// Copies the units into a UnitHashSet to get their bounding box; with no units it is null
		// and nothing is drawn.
		UnitHashSet units = new UnitHashSet();
		units.addAll(data.units.values());
		Unit from = units.totalUnit();
		if (from == null)
		    return;
		// The target area has negative height and starts at the bottom edge, so translatedClone
		// flips y; for a 100x100 canvas it spans y 100 down to 0.
		Unit to = new Unit(getWidth(), -getHeight(), 0, getHeight(), null);
		Iterator i = units.iterator();
		while (i.hasNext()) {
		    Unit u = (Unit)i.next();
		    Rectangle r = u.translatedClone(from, to).getRectangle();
		    g.drawRect(r.x, r.y, r.width, r.height);
		    // The name's baseline sits one font ascent below the box's top edge, so the text
		    // starts just inside the corner.
		    g.drawString(u.name, r.x + 2, r.y + g.getFontMetrics().getAscent());
		}
	    }
	};

    public FlpGui() {
	super("Floorplan");
	JMenuBar bar = new JMenuBar();
	JMenu file = new JMenu("File");
	JMenuItem importCfg = new JMenuItem("Import SimpleScalar config...");
	importCfg.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
		    JFileChooser chooser = new JFileChooser();
		    // A cancelled dialog imports nothing.
		    if (chooser.showOpenDialog(FlpGui.this) == JFileChooser.APPROVE_OPTION)
			importConfig(chooser.getSelectedFile());
		}
	    });
	file.add(importCfg);
	bar.add(file);

	JMenu unit = new JMenu("Unit");
	JMenuItem byDimensions = new JMenuItem("New unit by dimensions...");
	byDimensions.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
		    addUnit(factory.byDimensions());
		}
	    });
	unit.add(byDimensions);
	JMenuItem sram = new JMenuItem("New SRAM unit...");
	sram.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
		    addUnit(factory.sram());
		}
	    });
	unit.add(sram);
	bar.add(unit);

	setJMenuBar(bar);
	getContentPane().add(canvas);
	setSize(640, 480);
	setDefaultCloseOperation(EXIT_ON_CLOSE);
    }

    // A null unit (cancelled, or refused by the factory) changes nothing.
    void addUnit(Unit u) {
	if (u != null) {
	    data.units.put(u.name, u);
	    canvas.repaint();
	}
    }

    void importConfig(File f) {
	// Try-with-resources closes the reader even when parsing throws.
	try (BufferedReader br = new BufferedReader(new FileReader(f))) {
	    SSCfgParse.parse(br, data, TechNode.TransistorDensitySRAM);
	} catch (IOException e) {
	    MsgBoxError("Cannot read "+f+": "+e.getMessage());
	}
	// Repaints whether or not reading failed.
	canvas.repaint();
    }

    void MsgBoxError(String s) {
	// Modal, and owned by this window so it is centred over it.
	JOptionPane.showMessageDialog(this, s, "Error", JOptionPane.ERROR_MESSAGE);
    }

    public static void main(String[] args) {
	new FlpGui().setVisible(true);
    }
}
