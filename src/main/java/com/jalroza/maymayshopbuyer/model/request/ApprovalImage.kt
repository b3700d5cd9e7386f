package com.jalroza.maymayshopbuyer.model.request

/**
 * Request class of update approval image
 */
data class ApprovalImage(
  /**
   * The approval image of the user
   */
  var approvalImage: String = "",
  /**
   * The extension of the image
   */
  var approvalImageExtension: String = "")
