/*
 * View model behind the resume detail screen. Each method sends one ApiService request for a
 * resumeId through the inherited http helper and reports the outcome through callbacks the caller
 * supplies. Most methods set onSuccessFun and onFailFun inside a builder block. deleteResume and
 * defaultResume instead give http a query object built from their two callbacks. Only
 * getResumeDetail handles failure itself by toasting; the others forward the error string to their
 * caller.
 */
package ui.resume_detail

import api.ApiService
import model.RefreshResume
import model.ResumeDetail
import unnamed.MainBaseViewModel
import util.toast

/**
 *
 * 简历ViewModel类
 */
class ResumeDetailViewModel : MainBaseViewModel() {

  fun getResumeDetail(resumeId: Int, getResumeDetailSuc: (ResumeDetail) -> Unit) {
    http(getApiStores<ApiService>().getResumeDetail(resumeId)) {
      // A null body is dropped, so the callback runs only when data arrives.
      onSuccessFun = { info: ResumeDetail?, _ ->
        info?.also(getResumeDetailSuc)
      }
      onFailFun = { error, _ ->
        toast(error)
      }
    }
  }

  fun resumeReSubmit(resumeId: Int, submitSuc: () -> Unit, submitFail: (String) -> Unit) {
    http(getApiStores<ApiService>().resumeReSubmit(resumeId)) {
      // The response body is ignored; only success is reported.
      onSuccessFun = { _: Any?, _ ->
        submitSuc()
      }
      onFailFun = { error, _ ->
        submitFail(error)
      }
    }
  }

  fun deleteResume(resumeId: Int, deleteSuc: () -> Unit, deleteFail: (String) -> Unit) {
    http(getApiStores<ApiService>().deleteResume(resumeId), SwitchStatusQuery(deleteSuc, deleteFail))
  }

  /**
   * 设置默认简历
   *
   * @param resumeId
   */
  fun defaultResume(resumeId: Int, openSuc: () -> Unit, openFail: (String) -> Unit) {
    http(getApiStores<ApiService>().defaultResume(resumeId), ResumeDetailQuery(
        onSuccess = openSuc,
        onFail = openFail
    ))
  }

  /**
   * 开放简历
   *
   * @param resumeId
   * @param status
   */
  fun openResume(resumeId: Int, status: Int, openSuc: () -> Unit, openFail: (String) -> Unit) {
    http(getApiStores<ApiService>().openResume(resumeId, status)) {
      onSuccessFun = { _: Any?, _ ->
        openSuc()
      }
      onFailFun = { error, _ ->
        openFail(error)
      }
    }
  }

  /**
   * 刷新简历
   *
   * @param resumeId
   */
  fun refreshResume(
    resumeId: Int,
    refreshSuc: (RefreshResume?) -> Unit,
    refreshFail: (String) -> Unit
  ) {
    http(getApiStores<ApiService>().refreshResume(resumeId)) {
      // The result is forwarded even when null, and RefreshResumeAction treats null as a plain
      // success.
      onSuccessFun = { result: RefreshResume?, _ ->
        refreshSuc.invoke(result)
      }
      onFailFun = { error, _ ->
        refreshFail(error)
      }
    }
  }
}
