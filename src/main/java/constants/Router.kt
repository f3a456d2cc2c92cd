/*
 * Holds route path constants in a companion object; login is "main/login".
 */
package constants

interface Router {
    companion object{
        const val login = "main/login"//登录页面
    }
}
