/*
 * A fixed quiz table of Spanish words, each with two German candidates and the right answer, which
 * the game panel reads through getStrs(). Every row has four strings: the Spanish word in column
 * 0, the two candidates in columns 1 and 2, and in column 3 a repeat of whichever candidate is
 * right. The panel shows column 0, puts column 3 on one side and the first of columns 1 and 2 that
 * differs from it on the other. A row whose columns 1 and 2 both equal column 3 would show the
 * same answer on both sides.
 */
package net.galteza.blg;

public final class WordTable
{
	/**
	 * Row order carries no meaning, because the panel picks rows with Random.nextInt(length).
	 * Adding a row only needs the same four-column layout, with column 3 copied exactly from
	 * column 1 or 2, since the panel compares them with equals().
	 */
	private static final transient String[][] wordTable = {

		{ "riguroso","stark","Haufen","stark" },
		{ "influencia","Schutz","Wirkung","Wirkung" },
		{ "censo","schlau","Volkszählung","Volkszählung" },
		{ "fama","Name","Unheil","Name" },
		{ "carretera","Fröhlichkeit","Hauptstraße","Hauptstraße" },
		{ "pomada","Salbe","Buchhändler","Salbe" },
		{ "tanque","Fledermaus","Panzer","Panzer" },
		{ "causalidad","Zufall","Blumenstrauß","Zufall" },
		{ "botón","Knospe","niedlich","Knospe" },
		{ "malar","blöken","Kamel","blöken" },
		{ "preñado","urinieren","schwanger","schwanger" },
		{ "Marruecos","Marokko","Schweiß","Marokko" },
		{ "materia","Angelegenheit","Vervielfältigungsapparat","Angelegenheit" },
		{ "forzar","zwingen","Krankenhaus","zwingen" },
		{ "victorioso","Sieger","lernen","Sieger" },
		{ "no te canses","Perle","machen Sie sich keine Umstände","machen Sie sich keine Umstände" },
		{ "pila","Masse","Halbstiefel","Masse" },
		{ "característico","charakteristisch","Staatsrat","charakteristisch" },
		{ "municipio","Stadtverwaltung","Testament","Stadtverwaltung" },
		{ "barco","Teigwaren","Schiff","Schiff" },
		{ "paralítico","einseitig gelähmt","Trost","einseitig gelähmt" },
		{ "causa","Grund","zerstreut","Grund" },
		{ "desmentida","Dementi","Preissenkung","Dementi" },
		{ "parqué","Parkett","Kneipe","Parkett" },
		{ "ser vencido","gegessen","Landschaft","gegessen" },
		{ "guiñapo","Lappen","Nabel","Lappen" },
		{ "amarillo","Pedanterie","gelb","gelb" },
		{ "bloqueo","Blockade","Frachtdampfer","Blockade" },
		{ "destornillador","Schraubenzieher","Abgrund","Schraubenzieher" },
		{ "pirámide","Pyramide","sie","Pyramide" },
		{ "merecer","fliegend","verdienen","verdienen" },
		{ "escudo","Schild","Kissen","Schild" },
		{ "abrumarse","untersuchen","neblig werden","neblig werden" },
		{ "copa","Becher","schwierig","Becher" },
		{ "curso","Kurs","Traktor","Kurs" },
		{ "enorme","dick","Bundes","dick" },
		{ "profesional","beruflich","radikal","beruflich" },
		{ "polilla","vorschlagen","Motte","Motte" },
		{ "sentido común","Schaum","gesunder Menschenverstand","gesunder Menschenverstand" },
		{ "adobe","Luftziegel","lang","Luftziegel" },
		{ "labio","legal","Lippe","Lippe" },
		{ "contrabandista","Schmuggler","Eigenschaft","Schmuggler" },
		{ "alto precio","Teuerung","vermehren","Teuerung" },
		{ "jefe","Kleidung","Präsident","Präsident" },
		{ "sepulturero","Totengräber","Klumpen","Totengräber" },
		{ "parvulorio","Testamentsvollstrecker","Kindergarten","Kindergarten" },
		{ "excitar","in Erregung versetzen","Biber","in Erregung versetzen" },
		{ "cuesta","Steigung","Karo","Steigung" },
		{ "cesación","Beeinträchtigung","unterscheiden","Beeinträchtigung" },
		{ "estación de ferrocarril","Live-Sendung","Bahnhof","Bahnhof" },
		{ "vanidad","kompliziert","Stolz","Stolz" },
		{ "económico","Bruderschaft","sparsam","sparsam" },
		{ "hacha","sich strecken","Axt","Axt" },
		{ "limonada","Knospen treiben","Limonade","Limonade" },
		{ "enredezar","gerade machen","Keks","gerade machen" },
		{ "legal","gesetzlich","Pavian","gesetzlich" },
		{ "nudo","Glasur","Verbindung","Verbindung" },
		{ "protección","Schutz","allmählich","Schutz" },
		{ "villa","giftig","kleine Stadt","kleine Stadt" },
		{ "natación","Schwimmen","wahnsinnig","Schwimmen" },
		{ "membrillo","Quitte","fragen","Quitte" },
		{ "mente","Verstand","Aphorismus","Verstand" },
		{ "inexperiencia","Unerfahrenheit","kostenlos","Unerfahrenheit" },
		{ "sobre","Umschlag","Breite","Umschlag" },
		{ "acechar","beobachten","Ertrag","beobachten" },
		{ "inútil","unbrauchbar","hallo","unbrauchbar" },
		{ "ordenado","Hauptquartier","geordnet","geordnet" },
		{ "melón","Steuereinnehmer","Zuckermelone","Zuckermelone" },
		{ "pacífico","dementieren","friedliebend","friedliebend" },
		{ "rueda","Masut","rund","rund" },
		{ "camarero","Kellner","Heizmaterial","Kellner" },
		{ "parachoques","Tampon","Modell","Tampon" },
		{ "bolsillo","Tasche","Wirkung","Tasche" }

	};

	/**
	 * Returns the table array itself, not a copy, so a change made through the result is seen by
	 * every other caller, including the panel's static field.
	 */
	public static final String[][] getStrs()

	{

		return wordTable;

	}

}
