/*
 * Holds a fixed English-to-Spanish vocabulary quiz as a static table of 66 rows and hands it out
 * through a single static accessor. Each row is a String array of length four: an English prompt
 * at index 0, two Spanish choices at indexes 1 and 2, and the expected answer at index 3. A caller
 * can tell which choice is correct by comparing the strings at index 1 or 2 with the one at index
 * 3, since the table records no position for the answer. There is no instance state, and the table
 * is built once when the class is initialised, so it needs no setup call.
 */
package net.galteza.blg;

/** Translation quiz table */
public final class W5
{
    /**
     * Includes:<br>
     * [#][0] English words
     * [#][1] first Spanish option
     * [#][2] second Spanish option
     * [#][3] correct Spanish translation
     */
    private static final transient String[][] translations = 
    {
    		{ "to think over", "generación", "meditar", "meditar"},
    		{ "boxwood", "dorado", "boj", "boj"},
    		{ "appetizer", "entremeses", "fotografía", "entremeses"},
    		{ "robe", "toga", "cuando no", "toga"},
    		{ "flavour", "desatarse", "sabor", "sabor"},
    		{ "montage", "hacer cumplidos", "montaje", "montaje"},
    		{ "to avoid", "deshonrar", "eludir", "eludir"},
    		{ "spaceman", "astronauta", "catar", "astronauta"},
    		{ "to turn white", "agrario", "blanquearse", "blanquearse"},
    		{ "possession", "posesión", "dependienta", "posesión"},
    		{ "debtor", "fecundar", "deudor", "deudor"},
    		{ "to sparkle", "incubación", "centellar", "centellar"},
    		{ "youth", "prometido", "juventud", "juventud"},
    		{ "to narcotize", "entorpecer", "siguiente", "entorpecer"},
    		{ "projector", "motoniveladora", "proyector", "proyector"},
    		{ "bull", "toro", "influyente", "toro"},
    		{ "aspirin", "aspirina", "barbero", "aspirina"},
    		{ "grill", "pozo", "parrilla", "parrilla"},
    		{ "gilt", "dorado", "jenízaro", "dorado"},
    		{ "to pin", "ser amigos", "prender con alfiler", "prender con alfiler"},
    		{ "Holland", "Holanda", "plátano", "Holanda"},
    		{ "fodder", "triunfo", "pienso", "pienso"},
    		{ "diet", "dieta", "beso", "dieta"},
    		{ "allusive", "pecado", "alusivo", "alusivo"},
    		{ "to take fire", "inflamarse", "cautela", "inflamarse"},
    		{ "disarranged", "desordenado", "artesanos", "desordenado"},
    		{ "garlic", "capote", "ajo", "ajo"},
    		{ "pulse", "gajo", "pulso", "pulso"},
    		{ "in question", "dicho", "fantasía", "dicho"},
    		{ "to be afraid of", "grito", "asustarse", "asustarse"},
    		{ "to store", "adormidera", "almacenar", "almacenar"},
    		{ "postcard", "pintor", "tarjeta postal", "tarjeta postal"},
    		{ "vodka", "tornar", "vodka", "vodka"},
    		{ "to border", "limitar", "sentrase", "limitar"},
    		{ "compensation", "impresión", "compensación", "compensación"},
    		{ "organization", "organización", "posterior", "organización"},
    		{ "race", "incomparable", "carrera", "carrera"},
    		{ "fiscal year", "ejercicio comercial", "tomillo", "ejercicio comercial"},
    		{ "surroundings", "alrededores", "queja", "alrededores"},
    		{ "fish hook", "ministerio", "anzuelo", "anzuelo"},
    		{ "press", "prensa", "aduana", "prensa"},
    		{ "to calm down", "calmar", "apenas", "calmar"},
    		{ "groove", "contrabando", "ranura", "ranura"},
    		{ "sight", "visíon", "firme", "visíon"},
    		{ "to push", "hincar", "cuidado", "hincar"},
    		{ "paid", "flete", "asalariado", "asalariado"},
    		{ "calf", "oliente", "pantorrilla", "pantorrilla"},
    		{ "perception", "tutor", "percepción", "percepción"},
    		{ "to pass over", "nuera", "traspasar", "traspasar"},
    		{ "to belittle", "despreciar", "novato", "despreciar"},
    		{ "government", "vanidad", "gobierno", "gobierno"},
    		{ "officious", "oficioso", "tolerancia", "oficioso"},
    		{ "library", "constitucional", "biblioteca", "biblioteca"},
    		{ "involuntary", "enojarse", "involuntario", "involuntario"},
    		{ "mood", "orfandad", "modo", "modo"},
    		{ "to divide", "dividir", "incendiarse", "dividir"},
    		{ "tragic", "trágico", "solista", "trágico"},
    		{ "to take aim at", "apuntar", "salmonete", "apuntar"},
    		{ "to melt", "fundir", "que consta de", "fundir"},
    		{ "seller of stamps", "superar", "filatelista", "filatelista"},
    		{ "tennis", "desapacible", "tenis", "tenis"},
    		{ "chaos", "plata", "caos", "caos"},
    		{ "person individual", "persona", "hartar", "persona"},
    		{ "volcano", "compasivo", "volcán", "volcán"},
    		{ "guilty", "dentadura postiza", "culpable", "culpable"},
    		{ "porter", "cautivo", "mozo", "mozo"}
    };

    /**
     * Valid row indexes run from 0 to 65, and each row's columns from 0 to 3. For example, for row
     * {"garlic", "capote", "ajo", "ajo"}, the choice at index 2 equals index 3, so "ajo" is the
     * right pick and "capote" is the distractor.
     */
    public static final String[][] getStrs()
    {
    	// The return gives back the table's own reference, so the final modifier only stops the
    	// field from being reassigned. Any caller that writes into a row or swaps a row changes
    	// the quiz for every later caller of this method.
    	return translations;
    }
}
