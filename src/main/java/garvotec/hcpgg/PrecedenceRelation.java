/*
 * Maps grammar symbols of a hichart tree to integer codes, then looks up a shared precedence table
 * indexed by pairs of those codes. Node labels that start with a capital map to codes 1 through
 * 40, lowercase labels map to 101 through 138, and any other label maps to -1. The table is one
 * static array filled by the constructor, so an instance has to be created before getPrecedence
 * returns anything but 0 or -1. Callers turn two nodes into codes with toNumber and pass the pair
 * to getPrecedence; judgeTerminal uses the same codes to split the symbols at 100.
 */
package garvotec.hcpgg;

import garvotec.dataStructure.HichartNode;

/**
 * It should contain the information about the precedence relation.
 *
 */
public class PrecedenceRelation {

	/**
	 * Bounds both dimensions of the table. 150 is above the largest code, 138, so every code
	 * toNumber returns other than -1 is a valid index. The array is sized from this value once,
	 * when the class is loaded.
	 */
	private static int SIZE = 150;
	/**
	 * The row is the code of the first symbol and the column is the code of the second. Because
	 * the array is static, it is shared by every instance and by the static methods. Java sets
	 * every cell to 0 before any constructor runs.
	 */
	private static int[][] precedenceRelation = new int[SIZE][SIZE];
	
	/**
	 * Returns 1 for codes above 100 (the lowercase labels) and 0 otherwise. A label toNumber does
	 * not know gives -1, which is below 100, so it is reported as 0, the same as the codes 1 to
	 * 40.
	 */
	public static int judgeTerminal(HichartNode hn) {
		if (toNumber(hn) < 100)
			return 0;
		else
			return 1;
	}
	
	/**
	 * Covers only the lowercase labels and returns the same codes, 101 to 138, as the node
	 * overload. A capitalized name such as Profile is not matched here and yields -1. Matching is
	 * exact and case-sensitive, because compareTo returns 0 only for equal strings, so
	 * pre_condition does not match pre_condition_for.
	 */
	public static int toNumber(String text){
		
		if (text.compareTo("m_packet") == 0) return 101; 
		if (text.compareTo("profile") == 0) return 102;
		if (text.compareTo("identifier_is") == 0) return 103;
		if (text.compareTo("explanation") == 0) return 104;
		if (text.compareTo("module_algorithm") == 0) return 105;
		if (text.compareTo("empty_statement_list") == 0) return 106;
		if (text.compareTo("statement_head") == 0) return 107;
		if (text.compareTo("label") == 0) return 108;
		if (text.compareTo("imperative") == 0) return 109;
		if (text.compareTo("imperative_null") == 0) return 110;
		if (text.compareTo("imperative_call") == 0) return 111;
		if (text.compareTo("imperative_goto") == 0) return 112;
		if (text.compareTo("block_identifier") == 0) return 113;
		if (text.compareTo("abstract") == 0) return 114;
		if (text.compareTo("block_specification") == 0) return 115;
		if (text.compareTo("begin") == 0) return 116;
		if (text.compareTo("parallel") == 0) return 117;
		if (text.compareTo("pre_condition_for") == 0) return 118;
		if (text.compareTo("pre_condition_until") == 0) return 119;
		if (text.compareTo("pre_condition_while") == 0) return 120;
		if (text.compareTo("pre_condition") == 0) return 121;
		if (text.compareTo("post_condition_while") == 0) return 122;
		if (text.compareTo("post_condition_until") == 0) return 123;
		if (text.compareTo("post_condition") == 0) return 124;
		if (text.compareTo("loop") == 0) return 125;
		if (text.compareTo("monadic_if_then") == 0) return 126;
		if (text.compareTo("branch_dummy") == 0) return 127;
		if (text.compareTo("if_then") == 0) return 128;
		if (text.compareTo("else_if_then") == 0) return 129;
		if (text.compareTo("exclusive_case") == 0) return 130;
		if (text.compareTo("inclusive_case") == 0) return 131;
		if (text.compareTo("empty_when_statement") == 0) return 132;
		if (text.compareTo("choice_specification") == 0) return 133;
		if (text.compareTo("terminate_system") == 0) return 134;
		if (text.compareTo("terminate_module") == 0) return 135;
		if (text.compareTo("terminate_block") == 0) return 136;
		if (text.compareTo("true") == 0) return 137;
		if (text.compareTo("false") == 0) return 138;
		// Any text not listed above ends here with -1, and getPrecedence answers -1 for any pair
		// that contains it.
		return -1;

	}
	
	/**
	 * Reads the node's label and compares it against both groups of names, returning the first
	 * match. Each label appears once, so the order of the checks does not change the result: a
	 * node labeled Statement_head gives 10 and one labeled statement_head gives 107. The label is
	 * fetched again for each comparison, so an unmatched label costs 78 calls before -1 is
	 * returned.
	 */
	public static int toNumber(HichartNode hn) {
		
		if (hn.getNodeLabel().compareTo("Module_packet") == 0) return 1; 
		if (hn.getNodeLabel().compareTo("Profile_module_list") == 0) return 2;
		if (hn.getNodeLabel().compareTo("Profile") == 0) return 3;
		if (hn.getNodeLabel().compareTo("Module_list") == 0) return 4;
		if (hn.getNodeLabel().compareTo("Explanation") == 0) return 5;
		if (hn.getNodeLabel().compareTo("Module") == 0) return 6;
		if (hn.getNodeLabel().compareTo("Explanation_module_algorithm") == 0) return 7;
		if (hn.getNodeLabel().compareTo("Module_algorithm") == 0) return 8;
		if (hn.getNodeLabel().compareTo("Statement_list") == 0) return 9;
		if (hn.getNodeLabel().compareTo("Statement_head") == 0) return 10;
		if (hn.getNodeLabel().compareTo("Label_statement") == 0) return 11;
		if (hn.getNodeLabel().compareTo("Statement") == 0) return 12;
		if (hn.getNodeLabel().compareTo("Fundamental_statement") == 0) return 13;
		if (hn.getNodeLabel().compareTo("Blocked_statement") == 0) return 14;
		if (hn.getNodeLabel().compareTo("Terminate_statement") == 0) return 15;
		if (hn.getNodeLabel().compareTo("Abstract_compound") == 0) return 16;
		if (hn.getNodeLabel().compareTo("Abstract") == 0) return 17;
		if (hn.getNodeLabel().compareTo("Compound_statement") == 0) return 18;
		if (hn.getNodeLabel().compareTo("Block_specification") == 0) return 19;
		if (hn.getNodeLabel().compareTo("Sequential_statement") == 0) return 20;
		if (hn.getNodeLabel().compareTo("Parallel_statement") == 0) return 21;
		if (hn.getNodeLabel().compareTo("Iterative_statement") == 0) return 22;
		if (hn.getNodeLabel().compareTo("Selective_statement") == 0) return 23;
		if (hn.getNodeLabel().compareTo("Parallel_statement_list") == 0) return 24;
		if (hn.getNodeLabel().compareTo("Pre_tested_statement") == 0) return 25;
		if (hn.getNodeLabel().compareTo("Post_tested_statement") == 0) return 26;
		if (hn.getNodeLabel().compareTo("Continued_statement") == 0) return 27;
		if (hn.getNodeLabel().compareTo("If_then_statement") == 0) return 28;
		if (hn.getNodeLabel().compareTo("Exclusive_select_statement") == 0) return 29;
		if (hn.getNodeLabel().compareTo("Inclusive_select_statement") == 0) return 30;
		if (hn.getNodeLabel().compareTo("Branch_statement_list_cushion") == 0) return 31;
		if (hn.getNodeLabel().compareTo("Branch_statement_list") == 0) return 32;
		if (hn.getNodeLabel().compareTo("Else_if_statement") == 0) return 33;
		if (hn.getNodeLabel().compareTo("Exclusive_if_statement") == 0) return 34;
		if (hn.getNodeLabel().compareTo("Exclusive_case_statement") == 0) return 35;
		if (hn.getNodeLabel().compareTo("When_statement") == 0) return 36;
		if (hn.getNodeLabel().compareTo("Choice_statement") == 0) return 37;
		if (hn.getNodeLabel().compareTo("When_statement_cushion") == 0) return 38;
		if (hn.getNodeLabel().compareTo("True_statement_list") == 0) return 39;
		if (hn.getNodeLabel().compareTo("False_statement_list") == 0) return 40;
		
		// From here the lowercase labels repeat the mapping in toNumber(String) line for line, so
		// both lists need the same edits for the two overloads to agree.
		if (hn.getNodeLabel().compareTo("m_packet") == 0) return 101; 
		if (hn.getNodeLabel().compareTo("profile") == 0) return 102;
		if (hn.getNodeLabel().compareTo("identifier_is") == 0) return 103;
		if (hn.getNodeLabel().compareTo("explanation") == 0) return 104;
		if (hn.getNodeLabel().compareTo("module_algorithm") == 0) return 105;
		if (hn.getNodeLabel().compareTo("empty_statement_list") == 0) return 106;
		if (hn.getNodeLabel().compareTo("statement_head") == 0) return 107;
		if (hn.getNodeLabel().compareTo("label") == 0) return 108;
		if (hn.getNodeLabel().compareTo("imperative") == 0) return 109;
		if (hn.getNodeLabel().compareTo("imperative_null") == 0) return 110;
		if (hn.getNodeLabel().compareTo("imperative_call") == 0) return 111;
		if (hn.getNodeLabel().compareTo("imperative_goto") == 0) return 112;
		if (hn.getNodeLabel().compareTo("block_identifier") == 0) return 113;
		if (hn.getNodeLabel().compareTo("abstract") == 0) return 114;
		if (hn.getNodeLabel().compareTo("block_specification") == 0) return 115;
		if (hn.getNodeLabel().compareTo("begin") == 0) return 116;
		if (hn.getNodeLabel().compareTo("parallel") == 0) return 117;
		if (hn.getNodeLabel().compareTo("pre_condition_for") == 0) return 118;
		if (hn.getNodeLabel().compareTo("pre_condition_until") == 0) return 119;
		if (hn.getNodeLabel().compareTo("pre_condition_while") == 0) return 120;
		if (hn.getNodeLabel().compareTo("pre_condition") == 0) return 121;
		if (hn.getNodeLabel().compareTo("post_condition_while") == 0) return 122;
		if (hn.getNodeLabel().compareTo("post_condition_until") == 0) return 123;
		if (hn.getNodeLabel().compareTo("post_condition") == 0) return 124;
		if (hn.getNodeLabel().compareTo("loop") == 0) return 125;
		if (hn.getNodeLabel().compareTo("monadic_if_then") == 0) return 126;
		if (hn.getNodeLabel().compareTo("branch_dummy") == 0) return 127;
		if (hn.getNodeLabel().compareTo("if_then") == 0) return 128;
		if (hn.getNodeLabel().compareTo("else_if_then") == 0) return 129;
		if (hn.getNodeLabel().compareTo("exclusive_case") == 0) return 130;
		if (hn.getNodeLabel().compareTo("inclusive_case") == 0) return 131;
		if (hn.getNodeLabel().compareTo("empty_when_statement") == 0) return 132;
		if (hn.getNodeLabel().compareTo("choice_specification") == 0) return 133;
		if (hn.getNodeLabel().compareTo("terminate_system") == 0) return 134;
		if (hn.getNodeLabel().compareTo("terminate_module") == 0) return 135;
		if (hn.getNodeLabel().compareTo("terminate_block") == 0) return 136;
		if (hn.getNodeLabel().compareTo("true") == 0) return 137;
		if (hn.getNodeLabel().compareTo("false") == 0) return 138;
		return -1;
	}
	

	
	/**
	 * Resets the shared table and writes the fixed entries, which take values 1 to 4; pairs that
	 * are not written stay 0. Because the array is static, each new instance overwrites the same
	 * table. The contents are the same each time, so building a second instance leaves lookups
	 * unchanged.
	 */
	public  PrecedenceRelation() {

		// Clearing first means the table holds only the entries written below, whatever it held
		// before.
		for (int i=0; i<SIZE; i++) {
			for (int j=0; j<SIZE; j++) {
				precedenceRelation[i][j] = 0;
			}
		}
		
		// Each group fills one row, keyed by a first symbol's code, and its columns name the
		// second symbols it relates to. Most rows set exactly one column to 1 and the others to 2,
		// 3 or 4. For instance, row 3 (Profile) gives column 4 (Module_list) the value 1 and gives
		// columns 6 (Module) and 103 (identifier_is) the value 2.
		precedenceRelation[3][4] = 1; 
		precedenceRelation[3][6] = 2;
		precedenceRelation[3][103] = 2;
		
		precedenceRelation[5][8] = 1; 
		precedenceRelation[5][105] = 2;
		
		precedenceRelation[6][4] = 1; 
		precedenceRelation[6][6] = 2;
		precedenceRelation[6][103] = 2;
		
		// Row 10 (Statement_head) relates to itself: getPrecedence(10, 10) returns 2.
		precedenceRelation[10][9] = 1; 
		precedenceRelation[10][10] = 2;
		precedenceRelation[10][106] = 2;
		precedenceRelation[10][107] = 2;
		
		// Row 17 (Abstract) sets 1 only for column 18 (Compound_statement) and 2 for the statement
		// forms and their lowercase keywords. Columns 19 and 24 are left at 0.
		precedenceRelation[17][18] = 1; 
		precedenceRelation[17][20] = 2;
		precedenceRelation[17][21] = 2;
		precedenceRelation[17][22] = 2;
		precedenceRelation[17][23] = 2;
		precedenceRelation[17][25] = 2;
		precedenceRelation[17][26] = 2;
		precedenceRelation[17][27] = 2;
		precedenceRelation[17][28] = 2;
		precedenceRelation[17][29] = 2;
		precedenceRelation[17][30] = 2;
		precedenceRelation[17][34] = 2;
		precedenceRelation[17][35] = 2;
		precedenceRelation[17][116] = 2;
		precedenceRelation[17][117] = 2;
		precedenceRelation[17][118] = 2;
		precedenceRelation[17][119] = 2;
		precedenceRelation[17][120] = 2;
		precedenceRelation[17][121] = 2;
		precedenceRelation[17][122] = 2;
		precedenceRelation[17][123] = 2;
		precedenceRelation[17][124] = 2;
		precedenceRelation[17][125] = 2;
		precedenceRelation[17][126] = 2;
		precedenceRelation[17][128] = 2;
		precedenceRelation[17][130] = 2;
		precedenceRelation[17][131] = 2;
		
		// Row 32 (Branch_statement_list) has a 1 on its own column, so a Branch_statement_list
		// followed by another gives 1, and one followed by else_if_then (129) gives 2.
		precedenceRelation[32][32] = 1; 
		precedenceRelation[32][129] = 2;
		
		precedenceRelation[37][36] = 1; 
		precedenceRelation[37][37] = 2;
		precedenceRelation[37][132] = 2;
		precedenceRelation[37][133] = 2;
		
		precedenceRelation[39][40] = 1; 
		precedenceRelation[39][138] = 2;
		
		// Row 40 (False_statement_list) has no entry of 1; its only nonzero cell is column 138
		// (false), set to 2.
		precedenceRelation[40][138] = 2;
		
		// Rows from here are keyed by the lowercase codes. Row 101 (m_packet) gives 1 for
		// Profile_module_list (2) and 2 for both Profile (3) and profile (102).
		precedenceRelation[101][2] = 1; 
		precedenceRelation[101][3] = 2;
		precedenceRelation[101][102] = 2;
		
		// Rows 102, 103, 104, 107, 114, 132, 133 and 137 are the only rows that use the values 3
		// and 4. In row 102, profile followed by Module_list returns 3, followed by Module or
		// identifier_is returns 4, and followed by Explanation returns 1.
		precedenceRelation[102][4] = 3;
		precedenceRelation[102][5] = 1; 
		precedenceRelation[102][6] = 4;
		precedenceRelation[102][103] = 4;
		precedenceRelation[102][104] = 2;
		
		precedenceRelation[103][4] = 3;
		precedenceRelation[103][5] = 2;
		precedenceRelation[103][6] = 4;
		precedenceRelation[103][7] = 1; 
		precedenceRelation[103][8] = 2;
		precedenceRelation[103][103] = 4;
		precedenceRelation[103][104] = 2;
		precedenceRelation[103][105] = 2;
		
		precedenceRelation[104][8] = 3;
		precedenceRelation[104][105] = 4;
		
		precedenceRelation[105][9] = 1; 
		precedenceRelation[105][10] = 2;
		precedenceRelation[105][106] = 2;
		precedenceRelation[105][107] = 2;
		
		// Row 107 (statement_head) is the widest row. Column 11 (Label_statement) is 1, column 9
		// is 3, columns 10, 106 and 107 are 4, and the remaining statement symbols and keywords
		// are 2. Columns 19 and 24 stay 0 here too.
		precedenceRelation[107][9] = 3;
		precedenceRelation[107][10] = 4;
		precedenceRelation[107][11] = 1; 
		precedenceRelation[107][12] = 2;
		precedenceRelation[107][13] = 2;
		precedenceRelation[107][14] = 2;
		precedenceRelation[107][15] = 2;
		precedenceRelation[107][16] = 2;
		precedenceRelation[107][17] = 2;
		precedenceRelation[107][18] = 2;
		precedenceRelation[107][20] = 2;
		precedenceRelation[107][21] = 2;
		precedenceRelation[107][22] = 2;
		precedenceRelation[107][23] = 2;
		precedenceRelation[107][25] = 2;
		precedenceRelation[107][26] = 2;
		precedenceRelation[107][27] = 2;
		precedenceRelation[107][28] = 2;
		precedenceRelation[107][29] = 2;
		precedenceRelation[107][30] = 2;
		precedenceRelation[107][34] = 2;
		precedenceRelation[107][35] = 2;
		precedenceRelation[107][106] = 4;
		precedenceRelation[107][107] = 4;
		precedenceRelation[107][108] = 2;
		precedenceRelation[107][109] = 2;
		precedenceRelation[107][110] = 2;
		precedenceRelation[107][111] = 2;
		precedenceRelation[107][112] = 2;
		precedenceRelation[107][113] = 2;
		precedenceRelation[107][114] = 2;
		precedenceRelation[107][116] = 2;
		precedenceRelation[107][117] = 2;
		precedenceRelation[107][118] = 2;
		precedenceRelation[107][119] = 2;
		precedenceRelation[107][120] = 2;
		precedenceRelation[107][121] = 2;
		precedenceRelation[107][122] = 2;
		precedenceRelation[107][123] = 2;
		precedenceRelation[107][124] = 2;
		precedenceRelation[107][125] = 2;
		precedenceRelation[107][126] = 2;
		precedenceRelation[107][128] = 2;
		precedenceRelation[107][130] = 2;
		precedenceRelation[107][131] = 2;
		precedenceRelation[107][134] = 2;
		precedenceRelation[107][135] = 2;
		precedenceRelation[107][136] = 2;
		
		// Row 108 (label) repeats most of row 107 but puts its 1 on column 12 (Statement). It has
		// no entries for columns 9, 10, 11, 106, 107 or 108.
		precedenceRelation[108][12] = 1; 
		precedenceRelation[108][13] = 2;
		precedenceRelation[108][14] = 2;
		precedenceRelation[108][15] = 2;
		precedenceRelation[108][16] = 2;
		precedenceRelation[108][17] = 2;
		precedenceRelation[108][18] = 2;
		precedenceRelation[108][20] = 2;
		precedenceRelation[108][21] = 2;
		precedenceRelation[108][22] = 2;
		precedenceRelation[108][23] = 2;
		precedenceRelation[108][25] = 2;
		precedenceRelation[108][26] = 2;
		precedenceRelation[108][27] = 2;
		precedenceRelation[108][28] = 2;
		precedenceRelation[108][29] = 2;
		precedenceRelation[108][30] = 2;
		precedenceRelation[108][34] = 2;
		precedenceRelation[108][35] = 2;
		precedenceRelation[108][109] = 2;
		precedenceRelation[108][110] = 2;
		precedenceRelation[108][111] = 2;
		precedenceRelation[108][112] = 2;
		precedenceRelation[108][113] = 2;
		precedenceRelation[108][114] = 2;
		precedenceRelation[108][116] = 2;
		precedenceRelation[108][117] = 2;
		precedenceRelation[108][118] = 2;
		precedenceRelation[108][119] = 2;
		precedenceRelation[108][120] = 2;
		precedenceRelation[108][121] = 2;
		precedenceRelation[108][122] = 2;
		precedenceRelation[108][123] = 2;
		precedenceRelation[108][124] = 2;
		precedenceRelation[108][125] = 2;
		precedenceRelation[108][126] = 2;
		precedenceRelation[108][128] = 2;
		precedenceRelation[108][130] = 2;
		precedenceRelation[108][131] = 2;
		precedenceRelation[108][134] = 2;
		precedenceRelation[108][135] = 2;
		precedenceRelation[108][136] = 2;
		
		precedenceRelation[113][16] = 1; 
		precedenceRelation[113][17] = 2;
		precedenceRelation[113][18] = 2;
		precedenceRelation[113][20] = 2;
		precedenceRelation[113][21] = 2;
		precedenceRelation[113][22] = 2;
		precedenceRelation[113][23] = 2;
		precedenceRelation[113][25] = 2;
		precedenceRelation[113][26] = 2;
		precedenceRelation[113][27] = 2;
		precedenceRelation[113][28] = 2;
		precedenceRelation[113][29] = 2;
		precedenceRelation[113][30] = 2;
		precedenceRelation[113][34] = 2;
		precedenceRelation[113][35] = 2;
		precedenceRelation[113][114] = 2;
		precedenceRelation[113][116] = 2;
		precedenceRelation[113][117] = 2;
		precedenceRelation[113][118] = 2;
		precedenceRelation[113][119] = 2;
		precedenceRelation[113][120] = 2;
		precedenceRelation[113][121] = 2;
		precedenceRelation[113][122] = 2;
		precedenceRelation[113][123] = 2;
		precedenceRelation[113][124] = 2;
		precedenceRelation[113][125] = 2;
		precedenceRelation[113][126] = 2;
		precedenceRelation[113][128] = 2;
		precedenceRelation[113][130] = 2;
		precedenceRelation[113][131] = 2;
		
		// Row 114 (abstract) sets column 19 (Block_specification) to 1, block_specification (115)
		// to 2 and Statement_list (9) to 3. It gives 4 to column 18 and to each column that row 17
		// sets to 2.
		precedenceRelation[114][9] = 3; 
		precedenceRelation[114][18] = 4;
		precedenceRelation[114][19] = 1; 
		precedenceRelation[114][20] = 4;
		precedenceRelation[114][21] = 4;
		precedenceRelation[114][22] = 4;
		precedenceRelation[114][23] = 4;
		precedenceRelation[114][25] = 4;
		precedenceRelation[114][26] = 4;
		precedenceRelation[114][27] = 4;
		precedenceRelation[114][28] = 4;
		precedenceRelation[114][29] = 4;
		precedenceRelation[114][30] = 4;
		precedenceRelation[114][34] = 4;
		precedenceRelation[114][35] = 4;
		precedenceRelation[114][115] = 2;
		precedenceRelation[114][116] = 4;
		precedenceRelation[114][117] = 4;
		precedenceRelation[114][118] = 4;
		precedenceRelation[114][119] = 4;
		precedenceRelation[114][120] = 4;
		precedenceRelation[114][121] = 4;
		precedenceRelation[114][122] = 4;
		precedenceRelation[114][123] = 4;
		precedenceRelation[114][124] = 4;
		precedenceRelation[114][125] = 4;
		precedenceRelation[114][126] = 4;
		precedenceRelation[114][128] = 4;
		precedenceRelation[114][130] = 4;
		precedenceRelation[114][131] = 4;
		
		// Rows 116 to 125 (begin, parallel and the loop and condition keywords) are identical:
		// Statement_list (9) is 1, and Statement_head (10) and statement_head (107) are 2.
		precedenceRelation[116][9] = 1; 
		precedenceRelation[116][10] = 2;
		precedenceRelation[116][107] = 2;
		
		precedenceRelation[117][9] = 1; 
		precedenceRelation[117][10] = 2;
		precedenceRelation[117][107] = 2;
		
		precedenceRelation[118][9] = 1; 
		precedenceRelation[118][10] = 2;
		precedenceRelation[118][107] = 2;
		
		precedenceRelation[119][9] = 1; 
		precedenceRelation[119][10] = 2;
		precedenceRelation[119][107] = 2;
		
		precedenceRelation[120][9] = 1; 
		precedenceRelation[120][10] = 2;
		precedenceRelation[120][107] = 2;
		
		precedenceRelation[121][9] = 1; 
		precedenceRelation[121][10] = 2;
		precedenceRelation[121][107] = 2;
		
		precedenceRelation[122][9] = 1; 
		precedenceRelation[122][10] = 2;
		precedenceRelation[122][107] = 2;
		
		precedenceRelation[123][9] = 1; 
		precedenceRelation[123][10] = 2;
		precedenceRelation[123][107] = 2;
		
		precedenceRelation[124][9] = 1; 
		precedenceRelation[124][10] = 2;
		precedenceRelation[124][107] = 2;
		
		precedenceRelation[125][9] = 1; 
		precedenceRelation[125][10] = 2;
		precedenceRelation[125][107] = 2;
		
		// Rows 126, 128 and 129 each put their 1 on either True_statement_list (39) or
		// Branch_statement_list (32), and all three set true (137) to 2.
		precedenceRelation[126][39] = 1; 
		precedenceRelation[126][137] = 2;
		
		precedenceRelation[128][32] = 1; 
		precedenceRelation[128][39] = 2;
		precedenceRelation[128][40] = 2;
		precedenceRelation[128][137] = 2;
		
		precedenceRelation[129][32] = 1; 
		precedenceRelation[129][39] = 2;
		precedenceRelation[129][137] = 2;
		
		// Rows 130 and 131 (exclusive_case, inclusive_case) are identical and put their 1 on
		// When_statement_cushion (38).
		precedenceRelation[130][36] = 2;
		precedenceRelation[130][37] = 2;
		precedenceRelation[130][38] = 1; 
		precedenceRelation[130][132] = 2;
		precedenceRelation[130][133] = 2;
		
		precedenceRelation[131][36] = 2;
		precedenceRelation[131][37] = 2;
		precedenceRelation[131][38] = 1; 
		precedenceRelation[131][132] = 2;
		precedenceRelation[131][133] = 2;
		
		// Rows 132 and 133 both give When_statement (36) the value 3 and give 4 to
		// empty_when_statement and choice_specification. They differ on Choice_statement (37),
		// which is 4 in row 132 and 3 in row 133.
		precedenceRelation[132][36] = 3;
		precedenceRelation[132][37] = 4;
		precedenceRelation[132][132] = 4;
		precedenceRelation[132][133] = 4;
		
		precedenceRelation[133][9] = 1; 
		precedenceRelation[133][10] = 2;
		precedenceRelation[133][36] = 3;
		precedenceRelation[133][37] = 3;
		precedenceRelation[133][107] = 2;
		precedenceRelation[133][132] = 4;
		precedenceRelation[133][133] = 4;
		
		precedenceRelation[137][9] = 1; 
		precedenceRelation[137][10] = 2;
		precedenceRelation[137][40] = 3;
		precedenceRelation[137][107] = 2;
		precedenceRelation[137][138] = 4;
		
		// Row 138 (false) puts its 1 on Else_if_statement (33). Unlike row 137, it gives
		// Statement_list (9) the value 2 rather than 1.
		precedenceRelation[138][9] = 2;
		precedenceRelation[138][10] = 2;
		precedenceRelation[138][33] = 1; 
		precedenceRelation[138][107] = 2;
		precedenceRelation[138][129] = 2;

	}
	
	/**
	 * Returns the cell for a pair of codes from toNumber, or -1 when either code is negative, as
	 * it is for any unknown label; 0 means the pair has no entry. For example, nodes labeled
	 * Profile and Module give getPrecedence(3, 6) = 2, while pairing either with an unknown label
	 * returns -1 without touching the array. Until an instance has been built, every lookup with
	 * valid codes returns 0.
	 */
	public static int getPrecedence(int node1, int node2) {
		// Checking the sign first keeps -1 from reaching the array index, where it would raise
		// ArrayIndexOutOfBoundsException.
		if (node1 < 0 || node2 < 0)
			return -1;
		else 
			return precedenceRelation[node1][node2];
	}
	
}
