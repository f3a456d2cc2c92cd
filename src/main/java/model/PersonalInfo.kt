/*
 * Holds a user profile whose fields all default to null, and derives two display labels from its
 * numeric codes.
 */
package model

data class PersonalInfo(
        val uid: Int? = null,
        /**
         * 性别
         */
        val gender: Int? = null,
        /**
         * 手机号
         */
        val phone: String? = null,
        /**
         * 昵称
         */
        val nickname: String? = null,
        /**
         * 头像
         */
        val avatar: String? = null,
        /**
         * 是否关联微信
         */
        val isWeinxin: Int? = null,
        /**
         * 是否为内部员工
         */
        val isEmployee: Int? = null,
        val isCardnumber: Int? = null

) {
    val sex: String
        get() {
            // Computed on each read: 2 gives 女, 1 gives 男, and null or any other code gives an
            // empty string.
            return when (gender) {
                2 -> {
                    "女"
                }
                1 -> {
                    "男"
                }
                else -> {
                    ""
                }
            }
        }

    /**
     * Only 1 counts as linked; null, 0 or any other value returns 未绑定.
     */
    fun isWeinxin_2(): String {
        return if (isWeinxin == null || isWeinxin != 1) "未绑定" else "已绑定"
    }
}
