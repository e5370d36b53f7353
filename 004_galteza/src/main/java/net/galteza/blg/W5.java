/*
 * Holds a fixed table of vocabulary pairs, each row an English word or phrase at index 0 and a
 * German rendering at index 1, and hands the whole table out through one static accessor.
 */
package net.galteza.blg;

public final class W5 {

	/**
	 * Each row needs two entries: DemoSnakeArea spells out [0] character by character, with spaces
	 * turned into underscores, and prints [1] as the hint. The table must not be empty, because
	 * the random pick there calls nextInt with its length, and nextInt rejects zero.
	 */
	private static final transient String[][] strs = {
		{"subscriber", "Abonnement"},
		{"cabbage", "Kohl"},
		{"taste", "Geschmack"},
		{"narcotic", "narkotisch"},
		{"to take away", "entfernen"},
		{"to be accustomed to", "sich gewöhnen"},
		{"loathscme", "ekelhaft"},
		{"to perform the namaz", "das gebet verrichten"},
		{"never", "niemals"},
		{"toothpick", "Zahnstocher"},
		{"to widen", "erweitern"},
		{"drill", "Bohrer"},
		{"angry", "heiß"},
		{"to twittler", "zwitschern"},
		{"period", "Drehung"},
		{"cabinet", "Kabinett"},
		{"to bewitch", "verzaubern"},
		{"swim", "Schwimmen"},
		{"tennis", "Tennis"},
		{"risk", "Risiko"},
		{"tip", "Trinkgeld"},
		{"diaphragm", "Zwerchfell"},
		{"previous", "vorherig"},
		{"concession", "Entschädigung"},
		{"direction of Mecca", "Gebetsrichtung"},
		{"prudent", "umsichtig"},
		{"to whip", "peitschen"},
		{"stained", "fleckig"},
		{"hotel", "Hotel"},
		{"delay", "Verspätung"},
		{"ostrich", "Strauß"},
		{"to fast", "fasten"},
		{"method", "Methode"},
		{"doing", "Machen"},
		{"to oppress", "grausam behandeln"},
		{"vegetable", "Gemüse"},		
		{"whole", "Ganze"},
		{"resignation", "Abdankung"},
		{"to fall asleep", "einschlafen"},
		{"life", "Leben"},
		{"to break up", "zerkleinern"},
		{"going", "Gehen"},
		{"insufficient", "unfähig"},
		{"to wound", "verwunden"},
		{"carburettor", "Vergaser"},
		{"official", "Beamter"},
		{"position", "Lage"},
		{"ultimatum", "Ultimatom"},
		{"navigation", "Schiffahrt"},
		{"journalism", "Journalismus"},
		{"to set up", "aufstellen"},
		{"to be jealous of", "eifersüchtig sein"},
		{"suffering", "Unruhe"},
		{"to become high", "erhaben werden"},
		{"annoyance", "Belästigung"},
		{"miniature", "Miniatur"},
		{"holiness", "Heiligkeit"},
		{"ribbon", "Band"},
		{"careless", "nachlässig"},
		{"to have a bath", "baden"},
		{"violinist", "Violinist"},
		{"cooker", "Kamin"},
		{"wallet", "Brieftasche"},
		{"unhappiness", "Unglücklichsein"},
		{"three", "drei"},
		{"to gather", "ansammeln"},
		{"unknown", "unbekannt"},
		{"satire", "Satire"}
	};
	
	
	/**
	 * Returns the array itself, not a copy, so a row changed by one caller is seen by all later
	 * callers; DemoSnakeArea reads it once and keeps the reference.
	 */
	public final static String[][] getStrs() { 
		return W5.strs; 
	}

}
