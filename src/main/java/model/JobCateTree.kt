/*
 * A job category tree node whose sub list nests child nodes, with isSelected and jobCateDesc left
 * mutable.
 */
package model

data class JobCateTree (
	val jobCateId:Int? = null,
	val parentId:Int? = null,
	val name:String? = null,
	val sub:List<JobCateTree>? = null,
	var isSelected:Boolean? = false,
	var jobCateDesc:String? = null,
	val allname:String? = null,
	val pinyin:String? = null,
)
