/*
 * Declares an empty class with no members or behaviour.
 */
package com.tormeria.module.data.sync.upload

class CzwUploadHandler
