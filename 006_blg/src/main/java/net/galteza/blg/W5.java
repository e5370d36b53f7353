/*
 * Keeps a fixed table of German words paired with Arabic translations and exposes it through one
 * static getter. Each row holds exactly two strings: the German entry at index 0 and the Arabic
 * entry at index 1. Arabic entries are written either as literal characters or as Unicode escapes;
 * both compile to ordinary Java strings, so callers need not tell them apart. The table is built
 * once, when the class is initialised, and nothing in the class changes it afterwards.
 */
package net.galteza.blg;

/**
 * Vocabulary list of German words with their Arabic translations.
 */
public final class W5 {
	/** Word pairs: German word first, Arabic translation second. */
	private static final transient  String strs[][] = { 
		{ "sozial","إجْتِمَاعِيّ "}, {"Schwiegermutter","\u062d\u064e\u0645\u0627\u0629 \u062c \u062d\u064e\u0645\u064e\u0648\u0627\u062a"}, {"mahlen","طَحَنَ ، يَطْحَنُ ، طَحْنًا"}, {"beweglich","سَيّار"},
		{"unter sich aufteilen","\u0625\u0642\u0652\u062a\u064e\u0633\u064e\u0645\u064e \u0640 \u0625\u0642\u0652\u062a\u0650\u0633\u0627\u064e\u0645\u064b\u0627"}, {"hoffnungsvoll","آمِل"}, {"Produzent","مُخْرِج ، مُنْتِج ، بَانٍ"},
		{"Tribüne","\u0645\u0650\u062f\u064e\u0631\u0651\u064e\u062c"}, {"Schilderung","تَصْوِير"}, {"Admiral","\u0623\u0645\u0650\u064a\u0631\u064e\u0627\u0644 "}, {"imstande zu","قَدِير"}, {"arm","فَقِير ج فُقَرَاء"}, {"Wasserpfeife","شِيشَة"},
		{"Bewirtung","إكْرَام "}, {"Flitterwochen","شَهْر العَسَلِ"}, {"Kampf","مُجَادَلَة "}, {"sich interessieren für","\u0648\u064e\u0644\u0650\u0639\u064e \u060c \u064a\u064e\u0648\u0652\u0644\u064e\u0639\u064f \u060c \u0648\u064e\u0644\u064e\u0639\u064b\u0627 \u0628"},
		{"vorhanden","مَوْجُود"}, {"ewig","\u0645\u064f\u0624\u064e\u0628\u0651\u062f"}, {"ermüden","أتْعَبَ ـ إتْعَابًا"}, {"Seidenraupe","\u062f\u064f\u062f\u064e\u0629 \u0627\u0644\u0652\u0642\u064e\u0632\u0651\u0650"},
		{"verrenken","ألّم ـ تَألِيمًا"}, {"Notiz","مُلاحَظَة ، دَرَجَة"}, {"Balkan","بَلْقَان"}, {"Jahrmarkt","سُوق ج أسْواق"}, 
		{"Geschicklichkeit","مَعْرِفَة ، مَهَارَة"}, {"wohlerzogen","مُؤَدَّب"}, {"Dienstag","\u0627\u0644\u062b\u0651\u0644\u0627\u062b\u0627\u0621\u064f"}, {"gelähmt","مَفْلُوج"}, 
		{"Lamm","خَرُوف ، حَمَل"}, {"aufheben","فَسَخَ ،يَفْسَخُ ، فَسْخًا"}, {"Riegel","كُحْل"}, {"Angriff","هُجُوم"}, {"gepflegt werden","رِعَايَة"},
		{"Zentrum","مَرْكَز ج مَرَاكِز"}, {"feudal","إقْطَاعِيّ"}, {"angenehm","طَيِّب"}, {"Melodie","\u0644\u064e\u062d\u0652\u0646 \u062c \u0623\u0644\u0652\u062d\u064e\u0627\u0646"}, {"Endstation","\u0645\u064e\u062d\u064e\u0637\u0651\u0629"},
		{"Floh","بُرْغُوث  ج بَرَاغِيث"}, {"rauchen","دَخَّنَ ـ تَدْخِينًا"}, {"Pumpe","طُلُمْبَة"}, {"Nacken","قَفَا ج أَقْفِيَة"}, {"General","فَرِيقٌ ثَانٍ"},
		{"Sparbüchse","\u062d\u064e\u0635\u0651\u0627\u0644\u064e\u0629"}, {"angenommen","مَقْبُول"}, {"qualifiziert","أهْلِيّ"},

		 
	};

/**
 * Returns the array held in the static field itself, not a copy, so every caller shares the same
 * rows. The trailing comma after the last pair adds no extra row, so the length of the result
 * equals the number of listed pairs.
 */
public static final String[][] getStrs() {
		return strs; 
	}

}
