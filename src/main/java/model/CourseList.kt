/*
 * A named module with its specialtys list, which callers must always supply.
 */
package model

data class CourseList (

  val modelName : String? = null,
  val modelId : Int? = null,
  val isRow : Int? = null,
  val specialtys : List<DetailBean>?
)
